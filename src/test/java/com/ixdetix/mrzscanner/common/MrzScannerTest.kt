/*
 * Tests the MRZ steps without Android: PotentialMrzFinder picks the MRZ out of noisy recognised
 * text, and MrzParserEngine returns data only once an MRZ has been fed a second time. The parsed
 * surname, names, birth date, date check-digit verdict and MRZ type are compared with expected
 * values.
 */
package com.ixdetix.mrzscanner.common

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MrzScannerTest {

    private val finder = PotentialMrzFinder()

    @Test
    fun `finds the MRZ in recognised text, confirms it over two reads and parses it`() {
        // OCR-like: lines, spaces, '0' read for 'O' in the name line and 'K' for the '<' filler
        val recognised = "REPUBLIC OF UTOPIA  IDENTITY CARD\n" +
            "I<UTOD231458907<<<<<<<<<<<<<<<\n" +
            "7408122F1204159UTO<<<<<<<<<<<6\n" +
            "ERIKSS0N<<ANNA<MARIA<<KKKK<<<<\n"
        val mrz = finder.findMrz(recognised)!!
        // Three lines of 30 characters joined without line breaks: 3 × 30 = 90.
        assertEquals(90, mrz.length)

        val engine = MrzParserEngine()
        engine.feedData(mrz)
        assertNull("one read is not confirmed", engine.getData())
        engine.feedData(mrz)
        val data = engine.getData()!!

        assertEquals("ERIKSSON", data.surname)
        assertEquals("ANNA MARIA", data.name)
        assertEquals(LocalDate.of(1974, 8, 12), data.date)
        assertTrue(data.isDateCheckDigitValid)
        assertEquals(MrzType.TYPE1, data.type)
    }

    @Test
    fun `two different reads are not confirmed, and a wrong check digit is reported`() {
        val first = "I<UTOD231458907<<<<<<<<<<<<<<<7408125F1204159UTO<<<<<<<<<<<6ERIKSSON<<ANNA<<<<<<<<<<<<<<<<"
        val engine = MrzParserEngine()
        engine.feedData(first)
        // The second read differs in the given name, so nothing is confirmed yet.
        engine.feedData(first.replace("ANNA", "ANNE"))
        assertNull(engine.getData())

        // Feeding the first read again confirms it although a different read came between, and its
        // name ANNA is the one returned.
        engine.feedData(first)
        val data = engine.getData()!!
        // Only the digit after the birth date differs from the first test's MRZ; the engine still
        // returns data but reports the date check digit as invalid.
        assertFalse(data.isDateCheckDigitValid)
        assertEquals("ANNA", data.name)
    }
}
