/*
 * Opens and claims the device only on the first send and reuses it until disconnect, so a missing
 * or refused device shows up when printing rather than when the printer is created.
 */
package com.dantsu.escposprinter.connection.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.dantsu.escposprinter.exceptions.EscPosConnectionException

/**
 * Stand-in for the USB connection of the ESC/POS printer library com.dantsu.escposprinter, which no registry here
 * serves: the members the app calls, written from its calls. The printer's first bulk OUT endpoint is claimed when it
 * first prints and takes the bytes by bulkTransfer.
 */
class UsbConnection(private val usbManager: UsbManager, private val usbDevice: UsbDevice) {

    private var connection: UsbDeviceConnection? = null
    private lateinit var usbInterface: UsbInterface
    private lateinit var endpoint: UsbEndpoint

    internal fun send(bytes: ByteArray) {
        val connection = connection ?: connect()
        for (offset in bytes.indices step CHUNK_SIZE) {
            val chunk = bytes.copyOfRange(offset, minOf(offset + CHUNK_SIZE, bytes.size))
            if (connection.bulkTransfer(endpoint, chunk, chunk.size, TIMEOUT_MS) != chunk.size) {
                throw EscPosConnectionException("Unable to send the data to the printer")
            }
        }
    }

    private fun connect(): UsbDeviceConnection {
        val (usbInterface, endpoint) = (0 until usbDevice.interfaceCount).map(usbDevice::getInterface)
            .flatMap { usbInterface -> (0 until usbInterface.endpointCount).map { usbInterface to usbInterface.getEndpoint(it) } }
            .firstOrNull { (_, it) -> it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == UsbConstants.USB_DIR_OUT }
            ?: throw EscPosConnectionException("The USB device has no bulk OUT endpoint")
        val connection = usbManager.openDevice(usbDevice) ?: throw EscPosConnectionException("Unable to open the USB device")
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close()
            throw EscPosConnectionException("Unable to claim the USB interface")
        }
        this.usbInterface = usbInterface
        this.endpoint = endpoint
        return connection.also { this.connection = it }
    }

    fun disconnect() {
        connection?.run {
            releaseInterface(usbInterface)
            close()
        }
        connection = null
    }

    private companion object {
        const val CHUNK_SIZE = 16384
        const val TIMEOUT_MS = 5000
    }
}
