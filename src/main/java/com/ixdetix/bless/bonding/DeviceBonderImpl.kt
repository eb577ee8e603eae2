/*
 * Bonds, unbonds and lists devices through a BluetoothAdapter, addressing each device by its
 * address. Bond changes arrive asynchronously. Each registered callback gets its own receiver for
 * ACTION_BOND_STATE_CHANGED, and the receiver is kept in a map so that the same callback can
 * unregister it later.
 */
package com.ixdetix.bless.bonding

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import com.ixdetix.bless.BluetoothDevice

class DeviceBonderImpl internal constructor(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : DeviceBonder {

    // One receiver of ACTION_BOND_STATE_CHANGED per registered callback.
    private val receivers = mutableMapOf<BondingResultCallback, BondingBroadcastReceiver>()

    override fun bondDevice(bluetoothDevice: BluetoothDevice) = bondDevice(bluetoothDevice.address)

    override fun bondDevice(deviceAddress: String) {
        // Only starts bonding. The outcome arrives later through the bond-state broadcasts that
        // registered receivers listen for.
        bluetoothAdapter.getRemoteDevice(deviceAddress).createBond()
    }

    override fun removeBondedDevice(deviceAddress: String) {
        // removeBond() is not part of the public SDK, so it is called by reflection.
        val device = bluetoothAdapter.getRemoteDevice(deviceAddress)
        device.javaClass.getMethod("removeBond").invoke(device)
    }

    override fun removeBondedDevice(bluetoothDevice: BluetoothDevice) = removeBondedDevice(bluetoothDevice.address)

    /**
     * Wraps each bonded platform device as the library's BluetoothDevice, keeping its address and
     * name.
     */
    override fun getBondedDevices(): List<BluetoothDevice> =
        bluetoothAdapter.bondedDevices.map { BluetoothDevice(it.address, it.name) }

    override fun isDeviceBonded(deviceAddress: String): Boolean =
        bluetoothAdapter.getRemoteDevice(deviceAddress).bondState == android.bluetooth.BluetoothDevice.BOND_BONDED

    override fun registerBondingCallback(bondingCallback: BondingResultCallback) {
        synchronized(receivers) {
            // A callback that is already registered is ignored, so one callback never gets two
            // receivers or duplicate events.
            if (receivers.containsKey(bondingCallback)) return
            val receiver = BondingBroadcastReceiver.newInstance(bondingCallback)
            receivers[bondingCallback] = receiver
            context.registerReceiver(receiver, IntentFilter(android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED))
        }
    }

    override fun unregisterBondingCallback(bondingCallback: BondingResultCallback) {
        synchronized(receivers) {
            // A callback that was never registered is ignored, so unregisterReceiver is only
            // called for receivers that were actually registered.
            receivers.remove(bondingCallback)?.let { context.unregisterReceiver(it) }
        }
    }
}
