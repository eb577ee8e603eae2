/*
 * Mirrors the platform's three BluetoothDevice bond states, keeping each platform constant in
 * androidValue.
 */
package com.ixdetix.bless.bonding

import android.bluetooth.BluetoothDevice

enum class BluetoothDeviceBonding(val androidValue: Int) {
    BONDED(BluetoothDevice.BOND_BONDED),
    BONDING(BluetoothDevice.BOND_BONDING),
    NOTHING(BluetoothDevice.BOND_NONE)
}
