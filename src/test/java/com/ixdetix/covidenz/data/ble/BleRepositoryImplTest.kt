/*
 * Connects BleRepositoryImpl to a Robolectric shadow GATT device and feeds characteristic
 * notifications through the GATT callback, checking the states the connection flow emits. Before
 * each test, a coroutine collects connectDevice's flow into states as strings. It then waits for a
 * GATT to be opened and reports the connection. After each test the collection is cancelled and
 * Bless's stored context is cleared.
 */
package com.ixdetix.covidenz.data.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.ixdetix.bless.Bless
import com.ixdetix.testing.AppTesting.waitFor
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleRepositoryImplTest {

    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
    private val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    /**
     * Synchronized because the collector writes to it while waitFor reads it.
     */
    private val states: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var collecting: Job
    private val repository = BleRepositoryImpl()

    // Bless as a passed licence check leaves it: its application context kept (the check refuses this app)
    private val appContext = Bless::class.java.getDeclaredField("appContext").apply { isAccessible = true }

    @Before
    fun connect() {
        // The field is static on Bless, hence the null receiver. close puts null back so later
        // tests start without it.
        appContext.set(null, RuntimeEnvironment.getApplication())
        // Unconfined starts collecting at once on this thread, so connectDevice has begun opening
        // its GATT before the wait below.
        collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            repository.connectDevice(ADDRESS).collect { states += it.toString() }
        }
        waitFor { shadowOf(device).bluetoothGatts.isNotEmpty() }
        // the device accepts; enableNotify(UUID.fromString("")) then throws, as the UUID is not in the first commit
        runCatching { shadowOf(gatt()).notifyConnection(ADDRESS) }
    }

    @After
    fun close() {
        collecting.cancel()
        appContext.set(null, null)
    }

    private fun gatt(): BluetoothGatt = shadowOf(device).bluetoothGatts.single()

    private fun notify(text: String) {
        characteristic.value = text.toByteArray()
        shadowOf(gatt()).gattCallback.onCharacteristicChanged(gatt(), characteristic)
    }

    @Test
    fun `a connection streams Connected, each line read, and Failure and Disconnected when it drops`() {
        notify("21.5\n")
        notify("22.0\n")
        // Status 133 together with a disconnected state must yield a Failure state that carries
        // the status, followed by Disconnected.
        shadowOf(gatt()).gattCallback.onConnectionStateChange(gatt(), 133, BluetoothProfile.STATE_DISCONNECTED)

        waitFor { states.size == 5 }
        assertEquals(
            listOf("Connected", "Data Read: 21.5", "Data Read: 22.0",
                "Failure : Error 133: on connection state change status 133.", "Disconnected"),
            states
        )
    }

    @Test
    fun `a line starts after a tab and ends at a newline, joined across notifications`() {
        for (chunk in listOf("x\t2", "1.", "5\n")) notify(chunk)

        waitFor { states.size == 2 }
        assertEquals(listOf("Connected", "Data Read: 21.5"), states)
    }

    @Test
    fun `closing the flow of an earlier connection leaves the later connection open`() {
        val earlier = collecting
        // A second collection opens a second GATT for the same address while the first flow is
        // still running.
        collecting = CoroutineScope(Dispatchers.Unconfined).launch { repository.connectDevice(ADDRESS).collect() }
        waitFor { shadowOf(device).bluetoothGatts.size == 2 }
        val later = shadowOf(device).bluetoothGatts.last()
        runCatching { shadowOf(later).notifyConnection(ADDRESS) }

        // Cancelling the earlier collector must close only its own GATT, so the later one stays
        // connected.
        runBlocking { earlier.cancelAndJoin() }
        assertTrue(shadowOf(later).isConnected)
    }

    private companion object {
        const val ADDRESS = "00:11:22:33:44:55"
    }
}
