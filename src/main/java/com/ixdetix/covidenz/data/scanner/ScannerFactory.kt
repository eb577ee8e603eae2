package com.ixdetix.covidenz.data.scanner

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

object ScannerFactory {

    /**
     * Includes "NETUM", which createScanner has no branch for and therefore rejects.
     */
    val scanners = listOf("WCM", "Netum.", "VIA Labs, Inc.", "NETUM" )

    fun createScanner(textReadCallback: (String) -> Unit, usbDevice: UsbDevice, usbManager: UsbManager): AbstractScanner {
        // Matching is exact and case-sensitive after trimming; a null manufacturer name falls to
        // the exception.
        return when (usbDevice.manufacturerName?.trim()) {
            "WCM" -> StationaryScanner(textReadCallback, usbDevice, usbManager)
            "Netum.",
            "VIA Labs, Inc." -> DongleScanner(textReadCallback, usbDevice, usbManager)
            else -> throw ScannerIsNotRegisteredException(usbDevice.manufacturerName ?: "Unknown")
        }
    }

}
