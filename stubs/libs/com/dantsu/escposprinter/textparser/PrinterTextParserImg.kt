package com.dantsu.escposprinter.textparser

import android.graphics.Bitmap
import android.graphics.Color
import com.dantsu.escposprinter.EscPosPrinter

/**
 * Stand-in for the image part of the ESC/POS printer library com.dantsu.escposprinter, which no registry here serves:
 * the member the app calls, written from its call, and the raster image command that the stand-in EscPosPrinter
 * prints for <img> and <qrcode>.
 */
object PrinterTextParserImg {

    /**
     * The bitmap, scaled down to the printer's width if it is wider, as a raster image command (GS v 0) in hexadecimal,
     * the content of an <img> tag. A dark opaque pixel prints black.
     */
    fun bitmapToHexadecimalString(printer: EscPosPrinter, bitmap: Bitmap): String {
        val width = printer.printerWidthPx
        val image = if (bitmap.width <= width) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, true)
        return raster(image.width, image.height) { x, y ->
            val color = image.getPixel(x, y)
            Color.alpha(color) > 127 && Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000
        }.joinToString("") { "%02X".format(it) }
    }

    internal fun raster(width: Int, height: Int, isBlack: (Int, Int) -> Boolean): ByteArray {
        val rowBytes = (width + 7) / 8
        val command = ByteArray(8 + rowBytes * height)
        intArrayOf(0x1D, 'v'.code, '0'.code, 0, rowBytes, rowBytes shr 8, height, height shr 8)
            .forEachIndexed { i, byte -> command[i] = byte.toByte() }
        for (y in 0 until height) for (x in 0 until width) if (isBlack(x, y)) {
            val i = 8 + y * rowBytes + x / 8
            command[i] = (command[i].toInt() or (0x80 shr x % 8)).toByte()
        }
        return command
    }
}
