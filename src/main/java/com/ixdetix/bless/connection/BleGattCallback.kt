/*
 * Turns Android GATT callbacks into calls on one Listener, wrapping platform characteristics and
 * services as GattCharacteristic and GattService values. Each callback logs its arguments, then
 * forwards the result on GATT_SUCCESS, or else logs the error and reports it through onFailure. A
 * connect leads to service discovery, so onConnected normally arrives from onServicesDiscovered.
 * On a disconnect the gatt is closed before the listener hears of it. MTU failures are the one
 * case that is only logged.
 */
package com.ixdetix.bless.connection

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log

/**
 * Specific implementation of the [BluetoothGattCallback] that redirects the result of the operations
 * to the [listener].
 */
class BleGattCallback(private val listener: Listener): BluetoothGattCallback() {

    /**
     * Callback listener to report the result of the operations.
     */
    interface Listener {
        /**
         * Receives the discovered services, or an empty list when discovery could not be started.
         */
        fun onConnected(services: List<GattService>)
        fun onDisconnected()
        fun onMtuChanged(mtu: Int)
        fun onError(message: String)
        fun onWrite(characteristic: GattCharacteristic)
        fun onNotify(characteristic: GattCharacteristic, data: ByteArray)
        /**
         * Called only after a successful write of the enable-notification value to the
         * notification descriptor, so a write of the indication-enable value does not trigger it.
         */
        fun onNotifyEnabled(characteristic: GattCharacteristic)
        fun onRead(characteristic: GattCharacteristic, data: ByteArray)
    }

    /**
     * This callback will be called on the GATT connection state changed.
     */
    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int
    ) {
        logDebug("Connection state change, gatt: $gatt, status: $status, newState: $newState.")
        // A bad status is reported but does not stop the state handling below, so a failed status
        // with STATE_DISCONNECTED yields both onError and onDisconnected.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            val message = "Error $status: on connection state change status $status."
            logError(message)
            listener.onError(message)
        }
        when (newState) {
            // The gatt is closed before the listener is told, so this instance is not usable after
            // onDisconnected.
            BluetoothProfile.STATE_DISCONNECTED -> {gatt.close(); listener.onDisconnected()}
            // When discoverServices returns false, onConnected gets an empty list at once instead
            // of waiting for onServicesDiscovered; other states are ignored.
            BluetoothProfile.STATE_CONNECTED -> if (!gatt.discoverServices()) listener.onConnected(listOf())
        }
    }

    /**
     * This callback will be called when the services are discovered.
     */
    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int
    ) {
        logDebug("Services discovered, gatt: $gatt, status: $status.")
        // On failed discovery the listener gets onError instead of onConnected.
        if (status == BluetoothGatt.GATT_SUCCESS)
            listener.onConnected(gatt.services.map { GattService(it) })
        else
            onFailure("Error $status: on services discovered status $status.")
    }

    /**
     * Unlike the other operations, a failed MTU change never reaches listener.onError.
     */
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        logDebug("Mtu changed, gatt: $gatt, mtu: $mtu, status: $status.")
        if (status == BluetoothGatt.GATT_SUCCESS)
            listener.onMtuChanged(mtu)
        else
            logError("Error $status: on mtu changed status $status.")    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        logDebug("Characteristic read, gatt: $gatt, char: $characteristic, status: $status.")
        if (status == BluetoothGatt.GATT_SUCCESS)
            // The data is the value held by the characteristic object when this callback runs.
            listener.onRead(GattCharacteristic(characteristic),characteristic.value)
        else
            onFailure("Error $status: on characteristic read status $status.")
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        logDebug("Characteristic write, gatt: $gatt, char: $characteristic, status: $status.")
        if (status == BluetoothGatt.GATT_SUCCESS)
            listener.onWrite(GattCharacteristic(characteristic))
        else
            onFailure("Error $status: on characteristic write status $status.")
    }

    /**
     * Notifications carry no status, so every change is forwarded.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        logDebug("Characteristic changed, gatt: $gatt, char: $characteristic.")
        listener.onNotify(GattCharacteristic(characteristic),characteristic.value)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        logDebug("Descriptor write, gatt: $gatt, desc: $descriptor, status: $status.")

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Successful writes to other descriptors, or of any other value, produce no listener
            // call.
            if (descriptor.uuid == BleGattProfile.NOTIFY_DESCRIPTOR_UUID)
                if (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(descriptor.value))
                    listener.onNotifyEnabled(GattCharacteristic(descriptor.characteristic))
        }
        else
            onFailure("Error $status: on descriptor write status $status.")
    }

    private fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    private fun logError(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Shared error path, so the log and the listener always get the same message.
     */
    private fun onFailure(message: String) {
        logError(message)
        listener.onError(message)
    }

    companion object {
        private const val TAG = "BleGattCallback"
    }

}
