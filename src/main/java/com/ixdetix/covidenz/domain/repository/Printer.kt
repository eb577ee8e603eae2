/*
 * Abstracts printing of PrinterContent through a plain, non-suspending call.
 */
package com.ixdetix.covidenz.domain.repository

import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.ixdetix.covidenz.domain.model.PrinterContent

interface Printer {
    /**
     * These exception types come from the ESC/POS printer library, and Kotlin callers must catch
     * them explicitly.
     */
    @Throws(
        EscPosBarcodeException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    fun print(content: PrinterContent)
}
