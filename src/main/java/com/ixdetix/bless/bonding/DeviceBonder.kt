/*
 * Contract for starting and removing bonds by device or address, listing bonded devices, checking
 * one address, and registering or unregistering BondingResultCallback listeners.
 */
package com.ixdetix.bless.bonding

import com.ixdetix.bless.BluetoothDevice

interface DeviceBonder {
    fun bondDevice(bluetoothDevice: BluetoothDevice)
    fun bondDevice(deviceAddress: String)
    fun removeBondedDevice(deviceAddress: String)
    fun removeBondedDevice(bluetoothDevice: BluetoothDevice)
    fun getBondedDevices(): List<BluetoothDevice>
    fun isDeviceBonded(deviceAddress: String): Boolean
    fun registerBondingCallback(bondingCallback: BondingResultCallback)
    fun unregisterBondingCallback(bondingCallback: BondingResultCallback)
}
