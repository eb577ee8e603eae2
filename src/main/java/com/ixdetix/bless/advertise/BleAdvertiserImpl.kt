/*
 * Adapts the library's advertise types to the Android LE advertiser. start converts the settings,
 * data and callback, remembers both the library callback and the Android one it built, and starts
 * advertising. stop hands that same Android callback back so Android can find the session. The
 * Android callback forwards success with converted settings, and failure with a mapped code, to
 * the library callback.
 */
package com.ixdetix.bless.advertise

import android.bluetooth.BluetoothAdapter
import android.util.Log
import com.ixdetix.bless.advertise.callback.AdvertiseCallback
import com.ixdetix.bless.advertise.callback.AdvertiseFailureCode
import com.ixdetix.bless.advertise.data.AdvertiseData
import com.ixdetix.bless.advertise.settings.AdvertiseSettings

class BleAdvertiserImpl internal constructor(private val bluetoothAdapter: BluetoothAdapter) :
    BleAdvertiser {

    /**
     * Set only by start and never cleared, so stop works after any earlier start and may be called
     * again.
     */
    private var callback: AdvertiseCallback? = null

    // The Android callback passed to startAdvertising; stopAdvertising needs the same instance.
    private var androidAdvertiseCallback: android.bluetooth.le.AdvertiseCallback? = null

    @Throws(IllegalStateException::class)
    override fun start(
        settings: AdvertiseSettings,
        data: AdvertiseData,
        callback: AdvertiseCallback
    ) {
        // Checked before any state changes, so a start while Bluetooth is off leaves the previous
        // advertising and both stored callbacks as they were.
        if (bluetoothAdapter.isEnabled) {
            // A second start replaces the first advertising, which stop() could not reach otherwise.
            this.androidAdvertiseCallback?.let { bluetoothAdapter.bluetoothLeAdvertiser.stopAdvertising(it) }
            this.callback = callback
            val androidAdvertiseCallback = callback.toAndroidAdvertiseCallback()
            this.androidAdvertiseCallback = androidAdvertiseCallback
            bluetoothAdapter.bluetoothLeAdvertiser.startAdvertising(
                settings.toAndroidAdvertiseSettings(),
                data.toAndroidAdvertiseData(),
                androidAdvertiseCallback
            )
        } else {
            Log.e(TAG, "Cannot start scan, Bluetooth is not enabled.")
            throw IllegalStateException("Bluetooth is not enabled")
        }
    }

    @Throws(IllegalStateException::class)
    override fun stop() {
        // callback is null only when no start call has got past the enabled check.
        if (callback != null) {
            val advertiseCallback = androidAdvertiseCallback ?: callback!!.toAndroidAdvertiseCallback()
            // The advertiser is null while Bluetooth is off.
            (bluetoothAdapter.bluetoothLeAdvertiser ?: throw IllegalStateException("Bluetooth is not enabled"))
                .stopAdvertising(advertiseCallback)
        } else {
            Log.e(TAG, "You didn't call start() before.")
            throw IllegalStateException("Callback is not initialized because start(AdvertiseSettings, AdvertiseData, AdvertiseCallback) was not called previously")
        }
    }

    /**
     * Wraps the receiver in an anonymous Android callback; inside that object plain this is the
     * Android callback, so this@toAndroidAdvertiseCallback is used to reach the library one.
     */
    private fun AdvertiseCallback.toAndroidAdvertiseCallback(): android.bluetooth.le.AdvertiseCallback {
        return object : android.bluetooth.le.AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: android.bluetooth.le.AdvertiseSettings) {
                super.onStartSuccess(settingsInEffect)
                this@toAndroidAdvertiseCallback.onStartSuccess(
                    AdvertiseSettings.fromAndroidAdvertiseSettings(settingsInEffect)
                )
            }

            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                // The raw Android error number is translated by AdvertiseFailureCode.fromInt
                // before the library callback sees it.
                this@toAndroidAdvertiseCallback.onStartFailure(AdvertiseFailureCode.fromInt(errorCode))
            }
        }
    }

    companion object {
        private const val TAG = "BleAdvertiserImpl"
    }
}
