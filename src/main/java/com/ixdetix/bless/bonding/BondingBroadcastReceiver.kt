/*
 * Turns bond-state broadcasts into BondingResultCallback events by comparing each broadcast's
 * state with the one before it. onReceive maps the state extra to BluetoothDeviceBonding, passes
 * it with the device to usePreviousStateAndNotifyCallback, and only afterwards stores it as
 * previousBondingState. That stored state is one field for the whole receiver, not one per device.
 */
package com.ixdetix.bless.bonding

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.JvmStatic

class BondingBroadcastReceiver private constructor(val
    callback: BondingResultCallback)
    : BroadcastReceiver() {

    /**
     * Null until the first broadcast with extras, so a first BONDED still notifies but a first
     * BONDING does not.
     */
    private var previousBondingState: BluetoothDeviceBonding? = null

    companion object {
        @JvmStatic
        fun newInstance(callback: BondingResultCallback): BondingBroadcastReceiver {
            return BondingBroadcastReceiver(callback)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        intent.let {
            val bundle: Bundle? = it.extras
            bundle?.let { bundle ->
                val androidValueForCurrentBondingState: Int = bundle.getInt(BluetoothDevice.EXTRA_BOND_STATE)
                val currentState: BluetoothDeviceBonding = when (androidValueForCurrentBondingState) {
                    BluetoothDevice.BOND_BONDING -> BluetoothDeviceBonding.BONDING
                    BluetoothDevice.BOND_BONDED -> BluetoothDeviceBonding.BONDED
                    else -> BluetoothDeviceBonding.NOTHING
                }
                val bluetoothDeviceFromBroadcast: BluetoothDevice? = bundle.getParcelable(BluetoothDevice.EXTRA_DEVICE)
                bluetoothDeviceFromBroadcast?.let {
                    // Runs before the assignment below, so previousBondingState still holds the
                    // last broadcast's state; with no device extra no callback fires, but the
                    // state is still recorded.
                    usePreviousStateAndNotifyCallback(
                        currentState,
                        callback,
                        bluetoothDeviceFromBroadcast
                    )
                }


                // Each onReceive marks the previous state, then next onReceive callback uses this previous state to notify the callback
                previousBondingState = currentState
            }
        }
    }

    private fun usePreviousStateAndNotifyCallback(
        currentState: BluetoothDeviceBonding,
        callback: BondingResultCallback,
        androidBluetoothDevice: BluetoothDevice
    ) {
        val address = androidBluetoothDevice.address
        val name = androidBluetoothDevice.name
        val bluetoothDevice =
            com.ixdetix.bless.BluetoothDevice(
                address = address,
                name = name
            )
        // Example: NOTHING, BONDING, BONDED gives onBonding then onBonded; BONDING then NOTHING
        // gives onBondingFailed, and so does BONDED then NOTHING.
        if (currentState == BluetoothDeviceBonding.BONDED && currentState != previousBondingState) {
            callback.onBonded(bluetoothDevice)

        } else if (currentState == BluetoothDeviceBonding.BONDING && previousBondingState == BluetoothDeviceBonding.NOTHING) {
            callback.onBonding(bluetoothDevice)

        } else if (currentState == BluetoothDeviceBonding.NOTHING
            && (previousBondingState == BluetoothDeviceBonding.BONDING
                    || previousBondingState == BluetoothDeviceBonding.BONDED)
        ) {
            callback.onBondingFailed(bluetoothDevice)
        }
    }

}
