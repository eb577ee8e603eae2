/*
 * Tests BleAdvertiserImpl against the platform LE advertiser through the Radio shadow, which
 * records the settings, data and callbacks it receives. The test starts advertising with the
 * library's own settings and data types and checks they reach the platform converted. It then
 * drives the platform callback by hand to see success and failure mapped back to library types.
 * Finally it checks that stop hands the platform the same callback that start registered.
 */
package com.ixdetix.bless.advertise

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid
import com.ixdetix.bless.advertise.callback.AdvertiseCallback
import com.ixdetix.bless.advertise.callback.AdvertiseFailureCode
import com.ixdetix.bless.advertise.data.AdvertiseData
import com.ixdetix.bless.advertise.settings.AdvertiseSettings
import com.ixdetix.bless.advertise.settings.AdvertisingMode
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser

/**
 * Registers Radio so that every BluetoothLeAdvertiser in this test class is backed by it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BleAdvertiserTest.Radio::class])
class BleAdvertiserTest {

    /** The LE advertiser as the radio: it keeps what it was given, and answers through the callback given. */
    @Implements(BluetoothLeAdvertiser::class)
    class Radio : ShadowBluetoothLeAdvertiser() {
        var settings: android.bluetooth.le.AdvertiseSettings? = null
        var started: android.bluetooth.le.AdvertiseCallback? = null
        var stopped: android.bluetooth.le.AdvertiseCallback? = null

        @Implementation
        override fun startAdvertising(
            settings: android.bluetooth.le.AdvertiseSettings,
            data: android.bluetooth.le.AdvertiseData,
            callback: android.bluetooth.le.AdvertiseCallback
        ) {
            // Calling super keeps the base shadow's own bookkeeping, including the
            // lastAdvertisingData that the test reads.
            super.startAdvertising(settings, data, callback)
            this.settings = settings
            started = callback
        }

        @Implementation
        fun stopAdvertising(callback: android.bluetooth.le.AdvertiseCallback) {
            // Only the callback is recorded, so that stop can be checked by identity against the
            // one start received.
            stopped = callback
        }
    }

    @Test
    fun `advertising starts with the settings and data given, reports success and failure, and stops`() {
        // The adapter is enabled first, because the platform gives no LE advertiser for an adapter
        // that is off.
        val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        val radio = Shadow.extract<Radio>(adapter.bluetoothLeAdvertiser)
        val service = UUID.fromString("0000181a-0000-1000-8000-00805f9b34fb")
        val settings = AdvertiseSettings.Builder().advertisingMode(AdvertisingMode.LOW_LATENCY).connectable(true).build()
        val results = mutableListOf<Any>()
        val advertiser = BleAdvertiserImpl(adapter)

        advertiser.start(settings, AdvertiseData.Builder().addServiceUuid(service).includeDeviceName(true).build(), object : AdvertiseCallback {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) { results += settingsInEffect }
            override fun onStartFailure(failureCode: AdvertiseFailureCode) { results += failureCode }
        })

        // LOW_LATENCY in the library's settings must arrive as the platform's
        // ADVERTISE_MODE_LOW_LATENCY.
        assertEquals(android.bluetooth.le.AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, radio.settings!!.mode)
        assertEquals(listOf(ParcelUuid(service)), radio.lastAdvertisingData.serviceUuids)
        assertEquals(true, radio.lastAdvertisingData.includeDeviceName)
        // The platform callback is invoked directly, as the radio would do it. The platform
        // settings passed here must come back to the caller as the library's settings.
        radio.started!!.onStartSuccess(radio.settings)
        radio.started!!.onStartFailure(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED)
        // Success must report settings equal to the ones passed to start, and the platform's
        // already-started failure must arrive as the library enum ALREADY_STARTED.
        assertEquals(listOf(settings, AdvertiseFailureCode.ALREADY_STARTED), results)

        advertiser.stop()
        // stop must pass the very platform callback that start registered, because the platform
        // identifies the advertisement to stop by that callback.
        assertSame(radio.started, radio.stopped)
    }
}
