/*
 * Picks the scanner class for a USB device from its manufacturer name, compared after trimming
 * surrounding whitespace.
 */
package com.ixdetix.covidenz.data.scanner

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

object ScannerFactory {

    val scanners = listOf("WCM", "Netum.", "VIA Labs, Inc.", "NETUM" )

    fun createScanner(textReadCallback: (String) -> Unit, usbDevice: UsbDevice, usbManager: UsbManager): AbstractScanner {
        // A null or unlisted name throws, with the untrimmed name or "Unknown" in the message.
        return when (usbDevice.manufacturerName?.trim()) {
            "WCM" -> StationaryScanner(textReadCallback, usbDevice, usbManager)
            "Netum.",
            "NETUM",
            "VIA Labs, Inc." -> DongleScanner(textReadCallback, usbDevice, usbManager)
            else -> throw ScannerIsNotRegisteredException(usbDevice.manufacturerName ?: "Unknown")
        }
    }

}
