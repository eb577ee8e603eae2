package com.felhr.usbserial

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbRequest
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * Stand-in for the USB serial library com.felhr.usbserial, which no registry here serves: the members the app calls,
 * written from its calls, for a CDC-ACM serial device over Android's USB host classes. The line settings go to the
 * device as CDC requests by controlTransfer (SET_LINE_CODING; RTS/CTS flow control raises RTS and DTR by
 * SET_CONTROL_LINE_STATE, CDC-ACM having no flow control setting of its own); read() starts a thread that reads the
 * bulk IN endpoint a packet at a time through a UsbRequest and hands each chunk of bytes to the callback until close().
 */
class UsbSerialDevice private constructor(
    private val connection: UsbDeviceConnection,
    private val controlInterface: UsbInterface,
    private val dataInterface: UsbInterface,
    private val inEndpoint: UsbEndpoint
) {

    // dwDTERate (little endian), bCharFormat (1 stop bit), bParityType, bDataBits: 9600 baud, 8N1
    private val lineCoding = byteArrayOf(0x80.toByte(), 0x25, 0, 0, 0, 0, 8)
    @Volatile
    private var reading = false
    private var usbRequest: UsbRequest? = null
    private var reader: Thread? = null

    fun open(): Boolean = connection.claimInterface(controlInterface, true) &&
            connection.claimInterface(dataInterface, true) && setLineCoding()

    fun setBaudRate(baudRate: Int) {
        for (i in 0..3) lineCoding[i] = (baudRate shr 8 * i).toByte()
        setLineCoding()
    }

    fun setDataBits(dataBits: Int) {
        lineCoding[6] = dataBits.toByte()
        setLineCoding()
    }

    /** 0 none, 1 odd, 2 even, 3 mark, 4 space. */
    fun setParity(parity: Int) {
        lineCoding[5] = parity.toByte()
        setLineCoding()
    }

    fun setFlowControl(flowControl: Int) {
        request(SET_CONTROL_LINE_STATE, if (flowControl == UsbSerialInterface.FLOW_CONTROL_RTS_CTS) DTR or RTS else DTR, null)
    }

    fun read(callback: UsbSerialInterface.UsbReadCallback) {
        reading = true
        val request = UsbRequest().also { it.initialize(connection, inEndpoint); usbRequest = it }
        reader = thread(isDaemon = true, name = "UsbSerialDevice read") {
            val buffer = ByteBuffer.allocate(inEndpoint.maxPacketSize)
            while (reading && request.queue(buffer) && connection.requestWait() === request && reading) {
                callback.onReceivedData(buffer.array().copyOf(buffer.position()))
                buffer.clear()
            }
        }
    }

    fun close() {
        reading = false
        // A queued read ends when cancelled; the request is freed once the reader is done with it.
        usbRequest?.run { cancel(); reader?.join(TIMEOUT_MS.toLong()); close() }
        usbRequest = null
        request(SET_CONTROL_LINE_STATE, 0, null)
        connection.releaseInterface(dataInterface)
        connection.releaseInterface(controlInterface)
    }

    private fun setLineCoding() = request(SET_LINE_CODING, 0, lineCoding)

    private fun request(request: Int, value: Int, data: ByteArray?) = connection.controlTransfer(
        CLASS_INTERFACE_OUT, request, value, controlInterface.id, data, data?.size ?: 0, TIMEOUT_MS
    ) >= 0

    companion object {
        private const val CLASS_INTERFACE_OUT = 0x21
        private const val SET_LINE_CODING = 0x20
        private const val SET_CONTROL_LINE_STATE = 0x22
        private const val DTR = 1
        private const val RTS = 2
        private const val TIMEOUT_MS = 500

        /** Null when the device has no interface with a bulk IN endpoint or the connection is null. */
        fun createUsbSerialDevice(device: UsbDevice, connection: UsbDeviceConnection?): UsbSerialDevice? {
            val interfaces = (0 until device.interfaceCount).map(device::getInterface)
            // Any device with a bulk IN endpoint is driven as CDC-ACM in this stub, unlike the
            // library, which chooses a chip driver per device.
            val dataInterface = interfaces.firstOrNull { bulkIn(it) != null } ?: return null
            val controlInterface = interfaces.firstOrNull { it.interfaceClass == UsbConstants.USB_CLASS_COMM } ?: dataInterface
            return connection?.let { UsbSerialDevice(it, controlInterface, dataInterface, bulkIn(dataInterface)!!) }
        }

        private fun bulkIn(usbInterface: UsbInterface) = (0 until usbInterface.endpointCount).map(usbInterface::getEndpoint)
            .firstOrNull { it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == UsbConstants.USB_DIR_IN }
    }
}
