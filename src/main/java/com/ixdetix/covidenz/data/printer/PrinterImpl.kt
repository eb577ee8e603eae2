/*
 * Prints one PrinterContent on a USB ESC/POS printer. print maps the content to markup through
 * PrinterFormattedTextFactory and sends it with a paper cut. Factory builds the UsbConnection, the
 * EscPosPrinter on it and the text factory, and all of them share that one printer instance.
 * disconnect closes both the printer and the USB connection.
 */
package com.ixdetix.covidenz.data.printer

import android.content.res.Resources
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.usb.UsbConnection
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.ixdetix.covidenz.domain.model.PrinterContent
import com.ixdetix.covidenz.domain.repository.Printer

class PrinterImpl(
    private val connection: UsbConnection,
    private val escPosPrinter: EscPosPrinter,
    private val printerFormattedTextFactory: PrinterFormattedTextFactory
) : Printer {

    @Throws(EscPosBarcodeException::class, EscPosEncodingException::class, EscPosParserException::class)
    override fun print(content: PrinterContent) {
        try {
            escPosPrinter.printFormattedTextAndCut(getFormattedText(content))
        } catch (e: EscPosConnectionException) {
            // Connection failures reach callers as IllegalStateException. Barcode, encoding and
            // parser exceptions pass through unchanged.
            throw IllegalStateException("Printer not connected")
        }
    }

    private fun getFormattedText(printerContent: PrinterContent): String {
        // The when is an expression with no else, so it must cover every PrinterContent case. Form
        // and ReEntryForm are matched by type because they carry names, and the empty forms are
        // matched by equality.
        return when (printerContent) {
            is PrinterContent.Form -> {
                printerFormattedTextFactory.getFormContent(
                    printerContent.firstName,
                    printerContent.lastName,
                )
            }
            PrinterContent.EmptyForm -> {
                printerFormattedTextFactory.getEmptyFormContent()
            }
            PrinterContent.EmptyReEntryForm -> {
                printerFormattedTextFactory.getReEntryFormContent()
            }
            is PrinterContent.ReEntryForm -> {
                printerFormattedTextFactory.getReEntryFormContent(
                    printerContent.firstName,
                    printerContent.lastName
                )
            }
        }

    }

    fun disconnect() {
        // Each close is in its own try, so a failure in disconnectPrinter still lets the USB
        // connection be closed. Errors are only printed and never rethrown.
        try {
            escPosPrinter.disconnectPrinter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Factory(
        private val usbManager: UsbManager,
        private val resources: Resources
    ) {
        fun create(usbDevice: UsbDevice): PrinterImpl {
            val connection = UsbConnection(usbManager, usbDevice)
            // Arguments follow the library's EscPosPrinter constructor: 203 dpi, a printable width
            // of 72f millimetres and 48 characters per line.
            val escPosPrinter = EscPosPrinter(connection, 203, 72f, 48)
            val printerFormattedTextFactory = PrinterFormattedTextFactory(escPosPrinter, resources)
            return PrinterImpl(connection, escPosPrinter, printerFormattedTextFactory)
        }
    }
}
