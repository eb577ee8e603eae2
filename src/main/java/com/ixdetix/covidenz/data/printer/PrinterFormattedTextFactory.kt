/*
 * Builds formatted-text markup for the ESC/POS printer library: [C] and [L] start centred or
 * left-aligned lines, and tags such as <b>, <u>, <font>, <img> and <qrcode> style them. Each form
 * method stamps the current date and time, embeds the logo as a hex image via getLogo, and returns
 * a string that PrinterImpl passes to printFormattedTextAndCut. The full forms print the company
 * block, the fields, the privacy note, a signature line and a QR code. The re-entry forms print
 * only the logo, the title, the timestamp and, in one overload, the names.
 */
package com.ixdetix.covidenz.data.printer

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import com.ixdetix.covidenz.data.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class PrinterFormattedTextFactory (
    private val escPosPrinter: EscPosPrinter,
    private val resources: Resources
) {

    /**
     * Decodes the drawable on every call and keeps at most its top 256 pixel rows: a 300-row image
     * is cut to rows 0 to 255, and a 200-row image is kept whole. The hex string is produced
     * against this escPosPrinter, the same instance that later prints the markup.
     */
    fun getLogo(): String {
        var bitMap = BitmapFactory.decodeResource(resources, R.drawable.ixdetix_logo_black_blue)
        bitMap = Bitmap.createBitmap(
            bitMap, 0, 0,
            bitMap.width,
            if (bitMap.height < 256) bitMap.height else 256)
        return PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, bitMap)
    }

    /**
     * Inserts the given names in bold exactly as passed. The dotted lines below are left for the
     * guest to fill in by hand.
     */
    fun getFormContent(
        firstName: String,
        lastName: String,
    ): String {
        // Date and time are joined with no separator in the markup. The leading space in
        // TIME_FORMATTER gives text shaped like "dd.MM.yyyy HH:mm".
        val nowDate = LocalDate.now().format(DATE_FORMATTER)
        val nowTime = LocalTime.now().format(TIME_FORMATTER)

        // trimIndent strips the common indentation, so each line starts with its alignment tag.
        // The trailing [L] lines add blank lines before the cut that PrinterImpl requests.
        return """
            [C]<img>${getLogo()}</img>
            [L]
            [L] 
            [C]<u><font size='big'>Gästeregistrierung</font></u>
            [L]
            [L]Musterfirma GmbH
            [L]Musterstraße 1
            [L]12345 Musterstadt, Deutschland
            [L]
            [L]
            [L]Datum : ${nowDate}${nowTime}
            [L]Vorname : <b>$firstName</b>
            [L]Nachname : <b>$lastName</b>
            [L]
            [L]<b>(Bitte ausfüllen)</b>
            [L]Anschrift : 
            [L]
            [L]................................................
            [L]
            [L]oder Telefonnummer : 
            [L]
            [L]................................................
            [L]
            [L]oder E-Mail-Adresse : 
            [L]
            [L]................................................
            [L]
            [L]<b>Informationen über die Verarbeitung Ihrer Daten gemäß Art. 13 Abs. 1 und 2
            Datenschutz-Grundverordnung (DSGVO).</b>
            [L]
            [L]Unterschrift : 
            [L]
            [L]
            [L]................................................
            [L]
            [L]
            [L]
            [C]<qrcode size='20'>http://www.musterfirma.example/</qrcode>
            [L]
            [L]
            [L]
            [L]
            [L]
        """.trimIndent()
    }

    /**
     * Unlike getFormContent, it prints no names and adds an end-time line, leaving first and last
     * name as blank fields to fill in.
     */
    fun getEmptyFormContent(
    ): String {
        val nowDate = LocalDate.now().format(DATE_FORMATTER)
        val nowTime = LocalTime.now().format(TIME_FORMATTER)

        return """
            [C]<img>${getLogo()}</img>
            [L]
            [L] 
            [C]<u><font size='big'>Gästeregistrierung</font></u>
            [L]
            [L]Musterfirma GmbH
            [L]Musterstraße 1
            [L]12345 Musterstadt, Deutschland
            [L]
            [L]
            [L]Datum : ${nowDate}${nowTime}
            [L]
            [L]Uhrzeit Ende : ........................
            [L]
            [L]
            [L]<b>(Bitte ausfüllen)</b>
            [L]Vorname : 
            [L]
            [L]................................................
            [L]
            [L]Nachname : 
            [L]
            [L]................................................
            [L]
            [L]Anschrift : 
            [L]
            [L]................................................
            [L]
            [L]oder Telefonnummer : 
            [L]
            [L]................................................
            [L]
            [L]oder E-Mail-Adresse : 
            [L]
            [L]................................................
            [L]
            [L]<b>Informationen über die Verarbeitung Ihrer Daten gemäß Art. 13 Abs. 1 und 2
            Datenschutz-Grundverordnung (DSGVO).</b>
            [L]
            [L]Unterschrift : 
            [L]
            [L]
            [L]................................................
            [L]
            [L]
            [L]
            [C]<qrcode size='20'>http://www.musterfirma.example/</qrcode>
            [L]
            [L]
            [L]
            [L]
            [L]
        """.trimIndent()
    }

    /**
     * Produces a short re-entry slip with no address block, privacy note or QR code, and with the
     * names in bold.
     */
    fun getReEntryFormContent(
        firstName: String,
        lastName: String
    ): String {
        val nowDate = LocalDate.now().format(DATE_FORMATTER)
        val nowTime = LocalTime.now().format(TIME_FORMATTER)

        return """
            [C]<img>${getLogo()}</img>        
            [L]
            [L] 
            [C]<u><font size='big'>Wiedereintrittskarte</font></u>
            [L]
            [L]
            [L]Datum : ${nowDate}${nowTime}
            [L]Vorname : <b>$firstName</b>
            [L]Nachname : <b>$lastName</b>
        """.trimIndent()
    }

    /**
     * Prints the same slip as the other overload, but without the name lines.
     */
    fun getReEntryFormContent(): String {
        val nowDate = LocalDate.now().format(DATE_FORMATTER)
        val nowTime = LocalTime.now().format(TIME_FORMATTER)

        return """
            [C]<img>${getLogo()}</img>        
            [L]
            [L] 
            [C]<u><font size='big'>Wiedereintrittskarte</font></u>
            [L]
            [L]
            [L]Datum : ${nowDate}${nowTime}
        """.trimIndent()
    }

    companion object {
        /**
         * Shared by every form method. It writes day, month and year with a two-digit day and
         * month.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern(" HH:mm")
    }

}
