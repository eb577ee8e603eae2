/*
 * Forwards each received chunk straight to the callback, decoded as UTF-8, with no buffering,
 * trimming or joining of split scans.
 */
package com.ixdetix.covidenz.data.scanner

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class StationaryScanner(private val textReadCallback: (String) -> Unit, usbDevice: UsbDevice, usbManager: UsbManager) : AbstractScanner(usbDevice, usbManager) {

    override fun onRead(byteArray: ByteArray) {
        val data = String(byteArray)
        textReadCallback.invoke(data)
    }

}
