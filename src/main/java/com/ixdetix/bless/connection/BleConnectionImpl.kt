/*
 * Turns GATT client events into BleConnection listener calls and runs characteristic requests on
 * the connected client. connect hands over a BleGattCallback, which calls back into the Listener
 * methods here. onConnected fills the characteristic cache that read, write and enableNotify
 * search by UUID. A request reports failure through onError when there is no client, when the UUID
 * is unknown, or when the platform call returns false, so callers see errors only through their
 * listeners.
 */
package com.ixdetix.bless.connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import com.ixdetix.bless.util.MruSearchableLinkedList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

/**
 * [BleConnection] over a GATT client of [androidBluetoothDevice]. Each [connect] opens a new client,
 * since [BleGattCallback] closes the old one when it is disconnected.
 */
open class BleConnectionImpl(
    private val androidBluetoothDevice: BluetoothDevice,
    private val context: Context
) : BleConnection, BleGattCallback.Listener {

    /**
     * Copy-on-write set: listeners may register or unregister while a callback is iterating, and
     * each listener is held only once.
     */
    protected val listeners: MutableSet<BleConnection.Listener> = CopyOnWriteArraySet()

    /**
     * Set by onConnected and onDisconnected. Outside this class, only subclasses may change it.
     */
    var isConnected = false
        protected set

    /**
     * Written by connect on the caller's thread and read from GATT callback threads, which is why
     * it is volatile.
     */
    @Volatile private var gatt: BluetoothGatt? = null

    // The characteristics of the services found on connection, the most used first.
    private val characteristics = MruSearchableLinkedList<BluetoothGattCharacteristic>()

    override fun registerListener(listener: BleConnection.Listener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: BleConnection.Listener) {
        listeners.remove(listener)
    }

    override fun connect() {
        gatt = androidBluetoothDevice.connectGatt(context, false, BleGattCallback(this))
    }

    override fun disconnect() {
        // The callback's STATE_DISCONNECTED closes the client and tells the listeners.
        gatt?.disconnect()
    }

    override fun read(uuid: UUID) = request(uuid, "read") { gatt, characteristic ->
        gatt.readCharacteristic(characteristic)
    }

    override fun write(uuid: UUID, data: ByteArray) = request(uuid, "write") { gatt, characteristic ->
        characteristic.value = data
        gatt.writeCharacteristic(characteristic)
    }

    override fun enableNotify(uuid: UUID) = request(uuid, "enable notify on") { gatt, characteristic ->
        // BleGattCallback reports onNotifyEnabled from the value written to the descriptor.
        val descriptor = characteristic.getDescriptor(BleGattProfile.NOTIFY_DESCRIPTOR_UUID)
        // The short-circuit order matters. If enabling notifications locally fails or the
        // descriptor is missing, nothing is written and request reports an error.
        gatt.setCharacteristicNotification(characteristic, true) && descriptor != null &&
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) && gatt.writeDescriptor(descriptor)
    }

    override fun requestMtu(mtu: Int) {
        // With no client, gatt?.requestMtu gives null, which is not true, so this case also
        // reports an error.
        if (gatt?.requestMtu(mtu) != true) onError("Cannot request mtu $mtu.")
    }

    private fun request(
        uuid: UUID,
        operation: String,
        action: (BluetoothGatt, BluetoothGattCharacteristic) -> Boolean
    ) {
        // Copied once, so the null check and the action use the same client even if connect
        // replaces it in the meantime.
        val gatt = gatt
        val characteristic = synchronized(characteristics) { characteristics.firstOrNull { it.uuid == uuid } }
        if (gatt == null || characteristic == null || !action(gatt, characteristic)) {
            onError("Cannot $operation characteristic $uuid.")
        }
    }

    override fun onConnected(services: List<GattService>) {
        synchronized(characteristics) {
            characteristics.clear()
            // The cache is rebuilt from the client's own services, not from the services argument,
            // and clear makes each reconnect start from an empty cache.
            gatt?.services?.forEach { characteristics.addAll(it.characteristics) }
        }
        isConnected = true
        // A single mutable copy is passed to every listener in turn, so changes made by one
        // listener are seen by the next.
        val connectedServices = services.toMutableList()
        for (listener in listeners) listener.onConnected(connectedServices)
    }

    override fun onDisconnected() {
        isConnected = false
        for (listener in listeners) listener.onDisconnected()
    }

    override fun onMtuChanged(mtu: Int) {
        for (listener in listeners) listener.onMtuChanged(mtu)
    }

    override fun onError(message: String) {
        for (listener in listeners) listener.onError(message)
    }

    override fun onWrite(characteristic: GattCharacteristic) {
        for (listener in listeners) listener.onWrite(characteristic)
    }

    override fun onNotify(characteristic: GattCharacteristic, data: ByteArray) {
        for (listener in listeners) listener.onNotify(characteristic, data)
    }

    override fun onNotifyEnabled(characteristic: GattCharacteristic) {
        for (listener in listeners) listener.onNotifyEnabled(characteristic)
    }

    override fun onRead(characteristic: GattCharacteristic, data: ByteArray) {
        for (listener in listeners) listener.onRead(characteristic, data)
    }
}
