/*
 * Drives BleScannerImpl over Robolectric's shadow Bluetooth adapter, whose LE scanner replays the
 * advertisements queued by heard. The tests check filtering, settings, deserialization and
 * stopping. The last test parses a raw advertising record through ScanResult directly, with no
 * radio involved.
 */
package com.ixdetix.bless.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import com.ixdetix.bless.BluetoothDevice
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleScannerTest {

    private val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
    /**
     * Results added to this shadow are delivered to the scans it starts, and activeScans lists the
     * platform scans still running.
     */
    private val radio = shadowOf(adapter.bluetoothLeScanner)

    /** An advertisement the radio has heard: flags, then the complete local name if there is one. */
    private fun heard(address: String, name: String?) {
        // The name field's length byte counts the type byte plus the name, so "Tag" becomes 4, 9
        // and the three letters. With a null name, only the flags are left.
        val record = byteArrayOf(2, 1, 6) + (name?.let { byteArrayOf((it.length + 1).toByte(), 9) + it.toByteArray() } ?: byteArrayOf())
        radio.addScanResult(android.bluetooth.le.ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), -60, 0))
    }

    /**
     * Keeps every result in arrival order and turns any scan failure into a test failure.
     */
    private class Found<T> : ScanCallback<T> {
        val results = mutableListOf<T>()
        override fun onScanResult(result: T) { results += result }
        override fun onScanFailed(errorCode: Int) = fail("scan failed: $errorCode")
    }

    @Test
    fun `a scan reports the devices of its filter, with its settings, until it is stopped`() {
        heard(TAG, "Tag")
        heard(OTHER, "Other")
        val scanner = BleScannerImpl(adapter)
        val found = Found<ScanResult>()

        scanner.startScan(ScanFilter.Builder().addDeviceAddress(TAG).build(), ScanSettings.Builder().scanMode(ScanMode.LOW_LATENCY).build(), found)

        // Both devices were heard, but the filter names only TAG, so exactly one result may
        // arrive, which single enforces.
        val result = found.results.single()
        assertEquals(TAG, result.device.address)
        assertEquals(-60, result.rssi)
        assertEquals("Tag", String(result.getAdvertisingData(ScanResult.DATA_TYPE_COMPLETE_LOCAL_NAME)!!))
        // The settings' mode has to reach the platform scan that the shadow recorded.
        assertEquals(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY, radio.activeScans.single().scanSettings()!!.scanMode)

        scanner.stopScan(found)
        assertTrue(radio.activeScans.isEmpty())
    }

    @Test
    fun `a scan with a deserializer reports what it makes of each result and drops the rest`() {
        heard(TAG, "Tag")
        heard(OTHER, null)
        val names = Found<String>()
        val deserializer = object : Deserializer<String> {
            override fun deserialize(scanResult: ScanResult) =
                scanResult.getAdvertisingData(ScanResult.DATA_TYPE_COMPLETE_LOCAL_NAME)?.let { String(it) }
        }

        // Both addresses pass the filter. OTHER advertises no name, so the deserializer returns
        // null for it and nothing is reported, which leaves only "Tag".
        BleScannerImpl(adapter).startScan(ScanFilter.Builder().setDeviceAddresses(listOf(TAG, OTHER)).build(), ScanSettings.default(), deserializer, names)

        assertEquals(listOf("Tag"), names.results)
    }

    @Test
    fun `a field of 255 bytes is skipped whole on the way to the one asked for`() {
        // The length byte 0xFF means 255 bytes follow (a type byte and 254 zeros), so the name
        // field starts at offset 256.
        val record = byteArrayOf(0xFF.toByte(), 0xFF.toByte()) + ByteArray(254) + byteArrayOf(4, 9) + "Tag".toByteArray()
        val result = ScanResult(BluetoothDevice(TAG, null), 0, -60, record, emptyList())

        var name: ByteArray? = null
        // a walk that does not end is left behind
        thread(isDaemon = true) { name = result.getAdvertisingData(ScanResult.DATA_TYPE_COMPLETE_LOCAL_NAME) }.join(10_000)
        // If the walk is still running after the 10 s join, name stays null and this assertion
        // fails instead of the run hanging.
        assertEquals("Tag", name?.let { String(it) })
    }

    private companion object {
        const val TAG = "00:11:22:33:44:55"
        const val OTHER = "00:11:22:33:44:66"
    }
}
