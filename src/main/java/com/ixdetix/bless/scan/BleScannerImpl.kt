/*
 * Runs Bluetooth LE scans on the adapter's LE scanner, with the caller's ScanCallback as the key
 * for each scan. Both public starts wrap result delivery in a lambda and pass it to one private
 * start. That start records an AndroidScanCallback per caller in callbackMap. Stopping removes
 * that wrapper from the map, unregisters it and stops it. If the adapter has no LE scanner at that
 * moment, retries go to a RetryManager with three 100 ms intervals.
 */
package com.ixdetix.bless.scan

import android.bluetooth.BluetoothAdapter
import android.util.Log
import com.ixdetix.bless.connection.retry.RetryManager
import com.ixdetix.bless.connection.retry.RetryResultCallback
import com.ixdetix.bless.scan.internal.AndroidScanCallback
import java.util.concurrent.TimeUnit

class BleScannerImpl(private val bluetoothAdapter: BluetoothAdapter) : BleScanner {

    companion object {
        const val RETRY_INTERVAL_MS = 100L
        private const val TAG = "BleScannerImpl"
    }

    /**
     * Maps each caller callback to the wrapper given to the Android scanner, so a stop can pass
     * that same wrapper back; every read and write synchronizes on the map itself.
     */
    private val callbackMap = mutableMapOf<ScanCallback<*>, AndroidScanCallback>()

    override fun startScan(filter: ScanFilter, settings: ScanSettings, callback: ScanCallback<ScanResult>) {
        Log.d(TAG, "Start scan, mode: ${settings.scanMode}.")
        startScan(filter, settings, callback) { result ->
            callback.onScanResult(result)
        }
    }

    override fun <T> startScan(filter: ScanFilter, settings: ScanSettings, deserializer: Deserializer<T>, callback: ScanCallback<T>) {
        Log.d(TAG, "Start scan, mode: ${settings.scanMode}.")
        // A result the deserializer maps to null is dropped and never reaches the callback.
        startScan(filter, settings, callback) { result ->
            deserializer.deserialize(result)?.let { callback.onScanResult(it) }
        }
    }

    @Throws(IllegalStateException::class)
    private fun <T> startScan(filter: ScanFilter, settings: ScanSettings, callback: ScanCallback<T>, resultCallback: (ScanResult) -> Unit) {
        // Checked before taking the lock, so a disabled adapter throws without touching
        // callbackMap.
        if (!bluetoothAdapter.isEnabled) {
            Log.e(TAG, "Cannot start scan, Bluetooth is not enabled.")
            throw IllegalStateException("Bluetooth is not enabled.")
        }

        synchronized(callbackMap) {
            // Starting again with a callback that is already mapped stops its old scan first, so
            // one callback never owns two Android scans.
            if (callbackMap.containsKey(callback)) {
                Log.d(TAG, "Scan already started with this callback.")
                stopScan(callback)
            }

            // Failures go straight to the caller's onScanFailed, while results go through
            // resultCallback.
            val androidScanCallback = AndroidScanCallback(resultCallback, callback::onScanFailed)
            callbackMap[callback] = androidScanCallback
            bluetoothAdapter.bluetoothLeScanner.startScan(filter.toAndroidScanFilters(), settings.toAndroidScanSettings(), androidScanCallback)
        }
    }

    override fun <T> stopScan(callback: ScanCallback<T>) {
        Log.d(TAG, "Stop scan.")
        val result = tryStopScan(callback)
        // False only when the adapter returned no LE scanner.
        if (!result) {
            Log.d(TAG, "First Stop Scan Failed. Retrying")
            val retryManager = RetryManager(
                arrayOf(RETRY_INTERVAL_MS, RETRY_INTERVAL_MS, RETRY_INTERVAL_MS),
                TimeUnit.MILLISECONDS
            )
            retryManager.startCountdown(
                object : RetryResultCallback {
                    override fun onAction(interval: Long) {
                        val result = tryStopScan(callback)
                        if (result) {
                            Log.d(TAG, "Retried Stop Scan Successful")
                            // A successful retry ends the countdown early.
                            retryManager.deconstruct()
                        } else {
                            Log.d(TAG, "Stop Scan Failed Again")
                            retryManager.next()
                        }
                    }

                    override fun onFinished() {
                        retryManager.deconstruct()
                    }
                }
            )
        }
    }

    private fun <T> tryStopScan(callback: ScanCallback<T>): Boolean {
        val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        // Returns true even when the callback is not in the map, so stopping an unknown or already
        // stopped callback counts as success.
        return if (bluetoothLeScanner != null) {
            synchronized(callbackMap) {
                // Removal and stop run under the same lock as start, so a concurrent start with
                // the same callback cannot interleave with them.
                callbackMap.remove(callback)?.let { androidScanCallback ->
                    androidScanCallback.unregister()
                    bluetoothLeScanner.stopScan(androidScanCallback)
                }
            }
            true
        } else {
            false
        }
    }
}
