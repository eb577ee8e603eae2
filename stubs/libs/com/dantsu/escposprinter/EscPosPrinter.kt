package com.dantsu.escposprinter

import com.dantsu.escposprinter.connection.usb.UsbConnection
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * Stand-in for the ESC/POS printer library com.dantsu.escposprinter, which no registry here serves: the members the
 * app calls, written from its calls. The formatted text becomes ESC/POS commands sent through the UsbConnection:
 * [L], [C] and [R] set the alignment (ESC a); <b>, <u> and <font size='tall|wide|big'> set bold (ESC E), underline
 * (ESC -) and character size (GS !) up to their closing tag; <qrcode size='mm'> prints its text as a QR code that
 * wide, and <img> the hexadecimal raster command of PrinterTextParserImg; any other text is printed in code page 1252
 * (ESC t 16), and the paper is cut at the end (GS V).
 */
class EscPosPrinter(
    private val connection: UsbConnection,
    private val printerDpi: Int,
    printerWidthMM: Float,
    @Suppress("UNUSED_PARAMETER") printerNbrCharactersPerLine: Int
) {

    internal val printerWidthPx = (printerWidthMM * printerDpi / 25.4f).toInt()

    /**
     * Text goes out as written. Unlike in the library, it is not wrapped at the characters per
     * line, and [L], [C] and [R] align the whole line by ESC a instead of laying out padded
     * columns.
     */
    fun printFormattedTextAndCut(text: String) {
        val out = ByteArrayOutputStream()
        out.write(bytes(ESC, '@'.code, ESC, 't'.code, 16))
        var start = 0
        for (tag in TAG.findAll(text)) {
            out.write(encode(text.substring(start, tag.range.first)))
            start = tag.range.last + 1
            val (align, closing, style, size, block, blockSize, content) = tag.destructured
            val on = if (closing.isEmpty()) 1 else 0
            out.write(when {
                align.isNotEmpty() -> bytes(ESC, 'a'.code, "LCR".indexOf(align))
                style == "b" -> bytes(ESC, 'E'.code, on)
                style == "u" -> bytes(ESC, '-'.code, on)
                style == "font" -> bytes(GS, '!'.code, on * (FONT_SIZES[size] ?: 0))
                block == "qrcode" -> qrCode(content, blockSize.toIntOrNull() ?: DEFAULT_QR_CODE_MM)
                else -> hexToBytes(content)
            })
        }
        out.write(encode(text.substring(start)))
        out.write(bytes(GS, 'V'.code, 66, 0))
        connection.send(out.toByteArray())
    }

    fun disconnectPrinter() = connection.disconnect()

    private fun encode(text: String): ByteArray {
        if (!CHARSET.newEncoder().canEncode(text)) throw EscPosEncodingException("Not printable in ${CHARSET.name()}: $text")
        return text.toByteArray(CHARSET)
    }

    private fun qrCode(content: String, sizeMm: Int): ByteArray {
        val sizePx = sizeMm * printerDpi * 10 / 254
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx)
        } catch (e: Exception) {
            throw EscPosBarcodeException("Unable to encode the QR code \"$content\": ${e.message}")
        }
        return PrinterTextParserImg.raster(matrix.width, matrix.height, matrix::get)
    }

    private fun hexToBytes(hex: String) = try {
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    } catch (e: NumberFormatException) {
        throw EscPosParserException("Invalid image data: ${e.message}")
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private companion object {
        const val ESC = 0x1B
        const val GS = 0x1D
        const val DEFAULT_QR_CODE_MM = 20
        val CHARSET: Charset = Charset.forName("windows-1252")
        val FONT_SIZES = mapOf("tall" to 0x01, "wide" to 0x10, "big" to 0x11)
        val TAG = Regex(
            """\[([LCR])]|<(/?)(b|u|font)(?: size=['"](\w+)['"])?>|<(qrcode|img)(?: size=['"](\d+)['"])?>(.*?)</\5>""",
            RegexOption.DOT_MATCHES_ALL
        )
    }
}
