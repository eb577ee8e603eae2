package com.felhr.usbserial

/**
 * Stand-in for the constants and read callback of the USB serial library com.felhr.usbserial, which no registry here
 * serves: the members the app uses with the stand-in UsbSerialDevice.
 */
object UsbSerialInterface {

    const val FLOW_CONTROL_RTS_CTS = 1

    fun interface UsbReadCallback {
        fun onReceivedData(data: ByteArray)
    }
}
