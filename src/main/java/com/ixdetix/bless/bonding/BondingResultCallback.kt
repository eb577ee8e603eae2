/*
 * Receives the bond-state transitions that BondingBroadcastReceiver detects for a device.
 */
package com.ixdetix.bless.bonding

interface BondingResultCallback {
    fun onBonding(bluetoothDevice: com.ixdetix.bless.BluetoothDevice)
    fun onBondingFailed(bluetoothDevice: com.ixdetix.bless.BluetoothDevice)
    fun onBonded(bluetoothDevice: com.ixdetix.bless.BluetoothDevice)
}
