/*
 * Watches USB attach and detach broadcasts and reports printers and scanners to every listener in
 * onDeviceChangedListeners. startSearch registers the receiver once and immediately reports every
 * already attached device as Connected; stopSearch unregisters it. Each device is classified by
 * its manufacturer name, and devices matching no known name are dropped without notice. Listeners
 * are called synchronously, one after another, inside notifyChange.
 */
package com.ixdetix.covidenz.data.usb

import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import com.ixdetix.covidenz.data.scanner.ScannerFactory
import com.ixdetix.covidenz.domain.repository.DevicesScanner
import javax.inject.Inject

class UsbDevicesScanner @Inject constructor(
    private val context: Context,
    private val usbManager: UsbManager,
) : DevicesScanner {
    /**
     * Manufacturer names treated as printers, compared exactly against UsbDevice.manufacturerName.
     */
    private val printers = listOf("Printer")

    /**
     * Keeps registration single: registering twice would duplicate events, and unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    /**
     * A set, so adding the same lambda instance twice still calls it only once per change.
     */
    internal val onDeviceChangedListeners = mutableSetOf<(DeviceStatusChange) -> Unit>()

    data class DeviceStatusChange(
        val usbDevice: UsbDevice,
        val deviceType: DeviceType,
        val newStatus: Status,
    )

    enum class Status {
        Connected, Disconnected
    }

    private val usbDevicesChangedReceiver =
        UsbDeviceChangedReceiver(
            onDeviceAttached = { notifyChange(it, Status.Connected) },
            onDeviceDetached = { notifyChange(it, Status.Disconnected) }
        )

    /**
     * Unclassified devices produce no DeviceStatusChange at all, so listeners only ever see
     * printers and scanners.
     */
    private fun notifyChange(usbDevice: UsbDevice, status: Status) {
        getDeviceType(usbDevice)?.also { deviceType ->
            Log.d(this::class.simpleName, "Change on device ${usbDevice.manufacturerName} which is a $deviceType")
            DeviceStatusChange(usbDevice, deviceType, status).also { change ->
                onDeviceChangedListeners.forEach { listener ->
                    listener.invoke(change)
                }
            }
        }
    }

    /**
     * Gives null when manufacturerName is null or in neither list; printers are checked first, so
     * a name in both lists counts as Printer.
     */
    private fun getDeviceType(usbDevice: UsbDevice) =
        usbDevice.manufacturerName.let { manufacturer ->
            when {
                printers.contains(manufacturer) -> DeviceType.Printer
                ScannerFactory.scanners.contains(manufacturer) -> DeviceType.Scanner
                else -> null
            }
        }

    private fun notifyAllConnectedDevices() {
        Log.d(this::class.simpleName, "Connecting all devices")
        // deviceList is a map keyed by device name; only the UsbDevice values are used.
        usbManager.deviceList.forEach { (_, usbDevice) ->
            notifyChange(usbDevice, Status.Connected)
        }
    }

    override suspend fun startSearch() {
        if (!receiverRegistered) {
            receiverRegistered = true
            context.registerReceiver(usbDevicesChangedReceiver, usbIntentFilter)
            // Needed because the receiver only sees devices attached after registration.
            notifyAllConnectedDevices()
        }
    }

    override fun stopSearch() {
        if (receiverRegistered) {
            receiverRegistered = false
            context.unregisterReceiver(usbDevicesChangedReceiver)
        }
    }

    companion object {
        private val usbIntentFilter =
            IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            }
    }
}
