/*
 * Tracks USB barcode scanners and a single printer as the USB device search reports them attached
 * or detached. Status changes from UsbDevicesScanner arrive through the listener registered at
 * construction. A connect first passes a permission check, then builds a scanner through
 * ScannerFactory or a printer through the injected factory; a detach stops or disconnects the
 * matching device. Scanners are kept in a list matched by UsbDevice, but only one printer is held.
 * The printer-change callback and the text-read callback must both be set before devices connect,
 * or the code that uses them raises an error.
 */
package com.ixdetix.covidenz.data.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import com.ixdetix.covidenz.data.printer.PrinterImpl
import com.ixdetix.covidenz.data.scanner.AbstractScanner
import com.ixdetix.covidenz.data.scanner.ScannerFactory
import com.ixdetix.covidenz.domain.repository.DeviceManager
import com.ixdetix.covidenz.domain.repository.Printer
import javax.inject.Inject

class UsbDeviceManager @Inject constructor(
    private val usbDevicesScanner: UsbDevicesScanner,
    private val usbPermissionRequester: UsbPermissionRequester,
    private val printerFactory: PrinterImpl.Factory,
    private val usbManager: UsbManager
) : DeviceManager {
    // Every change of the printer is reported to the registered listener.
    private var printer: Pair<UsbDevice, PrinterImpl>? = null
        set(value) {
            field = value
            // invoke() yields Unit whenever a listener is set, so the elvis branch fires only when
            // none is registered; clearing the printer on detach also throws in that case.
            onPrinterChanged?.invoke() ?: error("Printer Change listener cannot be null")
        }
    /**
     * Each entry pairs a UsbDevice with its running scanner; lookups compare UsbDevice values with
     * equals.
     */
    private var scanners = mutableListOf<Pair<UsbDevice, AbstractScanner>>()
    private var onPrinterChanged: (() -> Unit)? = null
    private var textReadCallback: ((String) -> Unit)? = null

    init {
        // All attach and detach events for this manager enter through onDeviceChanged.
        usbDevicesScanner.onDeviceChangedListeners.add { onDeviceChanged(it) }
    }

    override fun setTextReadCallback(callback: (String) -> Unit) {
        textReadCallback = callback
    }

    override fun setPrinterChangeCallback(callback: () -> Unit) {
        onPrinterChanged = callback
    }

    override fun getPrinter(): Printer? {
        return printer?.second
    }

    override suspend fun startScanning() {
        usbDevicesScanner.startSearch()
    }

    override fun stopScanning() {
        usbDevicesScanner.stopSearch()
    }

    override fun disconnectAll() {
        Log.d(javaClass.simpleName, "Disconnecting all usb devices")
        scanners.forEach { it.second.stop() }
        printer?.second?.disconnect()
    }

    private fun onDeviceChanged(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange) {
        // Any status other than Connected is handled as a detach.
        if (deviceStatusChange.newStatus == UsbDevicesScanner.Status.Connected) {
            connectDevice(deviceStatusChange)
        } else {
            disconnectDevice(deviceStatusChange)
        }
    }

    private fun disconnectDevice(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange) {
        // A device found among the scanners returns early, so the printer check below runs only
        // for devices that are not scanners.
        scanners.firstOrNull { it.first == deviceStatusChange.usbDevice }?.let { scanner ->
            Log.d(javaClass.simpleName, "Disconnecting Scanner")
            scanner.second.stop()
            scanners.remove(scanner)
            return
        }

        if (deviceStatusChange.usbDevice == printer?.first) {
            Log.d(javaClass.simpleName, "Disconnecting Printer")
            printer?.second?.disconnect()
            printer = null
        }
    }

    private fun connectDevice(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange) {
        // Nothing happens when permission is refused, and every device type other than Scanner is
        // handled as a printer.
        usbPermissionRequester.check(deviceStatusChange.usbDevice) { hasPermission ->
            if (hasPermission) {
                if (deviceStatusChange.deviceType == DeviceType.Scanner) {
                    connectScanner(deviceStatusChange)
                } else {
                    connectPrinter(deviceStatusChange)
                }
            }
        }
    }

    private fun connectPrinter(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange) {
        // Only one printer is kept, so the previous one is disconnected before it is replaced; the
        // assignment below then notifies the change listener.
        printer?.second?.disconnect()
        Log.d(javaClass.simpleName, "Connecting Printer")
        printer = Pair(deviceStatusChange.usbDevice, printerFactory.create(deviceStatusChange.usbDevice))
    }

    private suspend fun connectScanner(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange) {
        // When the same device connects again, its old scanner is stopped and removed first, so
        // the list never holds two entries for one UsbDevice.
        val existingScanner = scanners.firstOrNull { it.first == deviceStatusChange.usbDevice }
        existingScanner?.second?.stop()
        existingScanner?.let { scanners.remove(existingScanner) }

        Log.d(javaClass.simpleName, "Connecting Scanner")
        scanners.add(
            Pair(
                deviceStatusChange.usbDevice,
                getScanner(deviceStatusChange)
            )
        )
    }

    private suspend fun getScanner(deviceStatusChange: UsbDevicesScanner.DeviceStatusChange): AbstractScanner {
        // The read callback becomes the receiver passed to createScanner, and the scanner is
        // started before connectScanner adds it to the list.
        return with(textReadCallback ?: error("Scanner read callback can not be null")) {
            ScannerFactory.createScanner(this, deviceStatusChange.usbDevice, usbManager)
        }.apply { start() }
    }
}
