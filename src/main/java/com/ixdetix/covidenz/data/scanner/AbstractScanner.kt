/*
 * Base for USB serial scanners: start opens the device on the IO dispatcher and wraps it as a
 * serial port at 9600 baud, 8 data bits, parity 0 and RTS/CTS flow control. It then passes each
 * chunk the port reads to the subclass's onRead. The port and connection fields are set by
 * connectToDevice and cleared by stop.
 */
package com.ixdetix.covidenz.data.scanner

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AbstractScanner(protected val usbDevice: UsbDevice, protected val usbManager: UsbManager) {

    private var serial: UsbSerialDevice? = null
    private var connection: UsbDeviceConnection? = null

    private val serialCallback = UsbSerialInterface.UsbReadCallback { byteArray -> onRead(byteArray) }

    abstract fun onRead(byteArray: ByteArray)

    /**
     * Any connect failure, including the IOException for a port that will not open, is printed and
     * swallowed, so start returns normally and the scanner simply stays silent.
     */
    open suspend fun start() {
        withContext(Dispatchers.IO) {
            try {
                connectToDevice()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun connectToDevice() {
        connection = usbManager.openDevice(usbDevice)
        serial = UsbSerialDevice.createUsbSerialDevice(usbDevice, connection)
        // When no serial device was created, serial is null and this block is skipped without any
        // error.
        serial?.run {
            // A port that did not open is neither set up nor read; start reports the failure.
            if (!open()) throw IOException("Serial port of ${usbDevice.deviceName} did not open")
            setBaudRate(9600)
            setDataBits(8)
            setParity(0)
            setFlowControl(UsbSerialInterface.FLOW_CONTROL_RTS_CTS)
            read(serialCallback)
        }
    }

    /**
     * Each close runs in its own try, with its field cleared in finally, so a failing serial close
     * still closes the connection, and a repeated stop finds nulls and does nothing.
     */
    open fun stop() {
        try {
            serial?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            serial = null
        }

        try {
            connection?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection = null
        }
    }

}
