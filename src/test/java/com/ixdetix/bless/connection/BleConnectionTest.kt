/*
 * Runs BleConnectionImpl and its reconnecting and retry helpers against Robolectric's GATT
 * shadows, with the shadow GATT objects of one remote device acting as its server. Every listener
 * call is appended as text to a synchronized list, so a single equality check covers both order
 * and content. accept makes the newest connection attempt succeed. The reconnect tests count GATT
 * objects to count connection attempts.
 */
package com.ixdetix.bless.connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import com.ixdetix.bless.connection.retry.BleReconnectableConnectionImpl
import com.ixdetix.bless.connection.retry.RetryManager
import com.ixdetix.bless.connection.retry.RetryResultCallback
import com.ixdetix.testing.AppTesting.waitFor
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleConnectionTest {

    private val context = RuntimeEnvironment.getApplication()
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val listener = object : BleConnection.Listener {
        override fun onConnected(services: MutableList<GattService>) { events += "connected ${services.map { it.uuid }}" }
        override fun onDisconnected() { events += "disconnected" }
        override fun onMtuChanged(mtu: Int) { events += "mtu $mtu" }
        override fun onError(message: String) { events += "error" }
        override fun onWrite(characteristic: GattCharacteristic) { events += "write" }
        override fun onNotify(characteristic: GattCharacteristic, data: ByteArray) { events += "notify ${String(data)}" }
        override fun onNotifyEnabled(characteristic: GattCharacteristic) { events += "notify enabled" }
        override fun onRead(characteristic: GattCharacteristic, data: ByteArray) { events += "read ${String(data)}" }
    }

    // the device's GATT server: one service with a characteristic that is read, written and notified
    private val characteristic = BluetoothGattCharacteristic(
        CHARACTERISTIC,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply { addDescriptor(BluetoothGattDescriptor(BleGattProfile.NOTIFY_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE)) }
    /**
     * This is the single primary service, and its UUID is what onConnected must report, as in
     * "connected [SERVICE]".
     */
    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(characteristic) }

    /**
     * Each connection attempt adds one entry, so the size of this list counts attempts.
     */
    private fun gatts() = shadowOf(device).bluetoothGatts

    /** The device accepts the latest connection attempt. */
    private fun accept() = shadowOf(gatts().last()).run {
        // The service and the notification permission are set before the connection is reported,
        // so the discovery that leads to onConnected finds them.
        addDiscoverableService(service)
        allowCharacteristicNotification(characteristic)
        notifyConnection(device.address)
    }

    @Test
    fun `a connection finds the services, reads, writes, is notified, changes the MTU and disconnects`() {
        val connection = BleConnectionImpl(device, context)
        connection.registerListener(listener)
        connection.connect()
        accept()
        // single() also asserts that exactly one connection attempt was made.
        val gatt = gatts().single()

        // The value is set before the read so the read returns it, which gives "read 21.5".
        characteristic.value = "21.5".toByteArray()
        connection.read(CHARACTERISTIC)
        connection.write(CHARACTERISTIC, "on".toByteArray())
        assertArrayEquals("on".toByteArray(), shadowOf(gatt).latestWrittenBytes)
        connection.enableNotify(CHARACTERISTIC)
        characteristic.value = "22.0".toByteArray()
        // The notification is delivered by calling the GATT callback directly with the new value,
        // which gives "notify 22.0".
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, characteristic.value)
        connection.requestMtu(185)
        // A characteristic UUID that the service does not have must produce the first error
        // instead of a read.
        connection.read(UUID.randomUUID())
        // A failed service discovery must produce the second error.
        shadowOf(gatt).gattCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_FAILURE)
        connection.disconnect()

        assertEquals(
            listOf("connected [$SERVICE]", "read 21.5", "write", "notify enabled", "notify 22.0", "mtu 185", "error", "error", "disconnected"),
            events
        )
        // disconnect must also close the GATT, not only report disconnected.
        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun `an unexpected drop is retried at the given intervals, a manual disconnect is not`() {
        // The intervals are 50 and 100 ms. The first retry comes 50 ms after the drop and the
        // second a further 100 ms later, so the third GATT appears at least 150 ms after the drop.
        val connection = BleReconnectableConnectionImpl(device, context, arrayOf(50L, 100L), TimeUnit.MILLISECONDS)
        connection.registerListener(listener)
        connection.connect()
        accept()

        val dropped = System.nanoTime()
        shadowOf(gatts().last()).notifyDisconnection(device.address)
        waitFor { gatts().size >= 2 }
        // the device is still away: the attempt fails as Android reports it
        gatts().last().let { shadowOf(it).gattCallback.onConnectionStateChange(it, 133, BluetoothProfile.STATE_DISCONNECTED) }
        waitFor { gatts().size >= 3 }
        assertTrue(System.nanoTime() - dropped >= TimeUnit.MILLISECONDS.toNanos(150))
        accept()

        connection.disconnect()
        // The wait covers both intervals, so a retry started after the manual disconnect would
        // have added a fourth GATT.
        Thread.sleep(300)
        assertEquals(3, gatts().size)
        assertEquals(listOf("connected [$SERVICE]", "error", "connected [$SERVICE]", "disconnected"), events)
    }

    @Test
    fun `a disconnect while a retry waits cancels the retry`() {
        val connection = BleReconnectableConnectionImpl(device, context, arrayOf(100L), TimeUnit.MILLISECONDS)
        connection.connect()
        accept()

        // The drop starts a 100 ms wait, and disconnecting right away must cancel it, so after 300
        // ms only the first GATT exists.
        shadowOf(gatts().last()).notifyDisconnection(device.address)
        connection.disconnect()
        Thread.sleep(300)
        assertEquals(1, gatts().size)
    }

    @Test
    fun `retries skip negative intervals and end after the last one`() {
        val intervals = Collections.synchronizedList(mutableListOf<Long>())
        val finished = CountDownLatch(1)
        // With 20, -1 and 0 ms, the -1 is skipped. onAction therefore sees 20 and then 0, and
        // onFinished follows after the second failed try.
        val retryManager = RetryManager(arrayOf(20L, -1L, 0L), TimeUnit.MILLISECONDS)

        retryManager.startCountdown(object : RetryResultCallback {
            override fun onAction(interval: Long) {
                intervals += interval
                retryManager.next() // this try failed
            }
            override fun onFinished() = finished.countDown()
        })

        // The wait is bounded, so a retry loop that never finishes fails the test instead of
        // hanging it.
        assertTrue(finished.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(20L, 0L), intervals)
        retryManager.deconstruct()
    }

    private companion object {
        val SERVICE: UUID = UUID.fromString("0000181a-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC: UUID = UUID.fromString("00002a6e-0000-1000-8000-00805f9b34fb")
    }
}
