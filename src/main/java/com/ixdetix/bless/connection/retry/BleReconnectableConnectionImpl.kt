package com.ixdetix.bless.connection.retry

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.ixdetix.bless.connection.BleConnectionImpl
import com.ixdetix.bless.connection.GattService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Specific implementation of a [BleConnectionImpl] with additional constructor parameters,
 * to supply an [Array] of [Long], used as retry intervals for a reconnecting work if the connection
 * is unexpectedly interrupted, and their [TimeUnit].
 *
 * If the connection is closed by the user explicitly, with a call to [disconnect], the class will
 * behave as default and don't try to reconnect.
 */
class BleReconnectableConnectionImpl(
    androidBluetoothDevice: BluetoothDevice,
    context: Context,
    retryIntervals: Array<Long> = arrayOf(2, 4, 7),
    timeUnit: TimeUnit = TimeUnit.SECONDS
) : BleConnectionImpl(androidBluetoothDevice, context) {

    /**
     * Lazy because retryIntervals and timeUnit are constructor parameters only needed once a
     * reconnect starts.
     */
    private val retryManager: RetryManager by lazy {
        RetryManager(retryIntervals, timeUnit)
    }

    private val isManuallyDisconnected: AtomicBoolean = AtomicBoolean(false)

    private val retryResultCallback = object : RetryResultCallback {
        override fun onAction(interval: Long) {
            connect()
        }

        override fun onFinished() {
            // Stops before notifying so isRunning is false when listeners react.
            retryManager.stop()
            for (listener in listeners) {
                listener.onDisconnected()
            }
            Log.e(TAG, "Reconnect exceeded the maximum number of tries without success.")
        }
    }

    override fun onConnected(services: List<GattService>) {
        super.onConnected(services)
        // A successful connection ends any retry sequence in progress.
        retryManager.stop()
    }

    override fun disconnect() {
        // Set before super.disconnect, so a disconnect callback that arrives at once is seen as
        // manual.
        isManuallyDisconnected.set(true)
        // A retry scheduled after an unexpected drop must not connect again.
        retryManager.stop()
        super.disconnect()
    }

    override fun onDisconnected() {
        if (isManuallyDisconnected.get()) {
            for (listener in listeners) {
                listener.onDisconnected()
            }
            if (retryManager.isRunning)
                retryManager.stop()
        } else {
            if (retryManager.isRunning)
                // A further unexpected drop during retries moves to the next interval instead of
                // restarting the sequence.
                retryManager.next()
            else
                retryManager.startCountdown(retryResultCallback)
        }
        isConnected = false
        // Cleared on every disconnect, so the manual flag applies to one disconnect only.
        isManuallyDisconnected.set(false)
    }

    companion object {
        private const val TAG = "BleConnectionImpl"
    }
}
