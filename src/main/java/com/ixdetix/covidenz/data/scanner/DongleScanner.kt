/*
 * Rebuilds scans that arrive split over several USB chunks. Each chunk is appended to a shared
 * buffer. The buffer is trimmed and passed to the callback at once when a chunk ends in a newline,
 * or by a single-thread scheduler after 500 ms of quiet. start creates the executor before the
 * port opens; while executor is null, partial chunks stay buffered with no timer.
 */
package com.ixdetix.covidenz.data.scanner

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DongleScanner(private val textReadCallback: (String) -> Unit, usbDevice: UsbDevice, usbManager: UsbManager) : AbstractScanner(usbDevice, usbManager) {

    private val buffer = StringBuilder()
    private var executor: ScheduledExecutorService? = null
    private var scheduledFuture: ScheduledFuture<*>? = null

    override fun onRead(byteArray: ByteArray) {
        val data = String(byteArray)
        append(data)
        // Cancelling first keeps an older timer from flushing a half-built buffer alongside this
        // chunk.
        scheduledFuture?.cancel(true)

        if (data.endsWith('\n')) {
            sendData()
        } else {
            // No line end yet: flush the buffer if nothing more arrives within 500 ms
            // Each partial chunk restarts the 500 ms timer, so it measures from the last byte
            // received.
            scheduledFuture = executor?.schedule({ sendData() }, 500, TimeUnit.MILLISECONDS)
        }
    }

    override suspend fun start() {
        executor = Executors.newSingleThreadScheduledExecutor()
        super.start()
    }

    override fun stop() {
        super.stop()
        executor?.shutdown()
        scheduledFuture = null
        executor = null
    }

    /**
     * The read thread and the executor thread both reach the buffer, so reading and clearing under
     * one lock keeps an append from slipping between toString and clear.
     */
    @Synchronized
    private fun sendData() {
        val data = buffer.toString()
        textReadCallback.invoke(data.trim())
        buffer.clear()
    }

    @Synchronized
    private fun append(data: String) {
        buffer.append(data)
    }

}
