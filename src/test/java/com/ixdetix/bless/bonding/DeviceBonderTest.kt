/*
 * Checks DeviceBonderImpl against Robolectric's Bluetooth shadows. One test bonds a device, sees
 * it listed and removes the bond. The other sends bond-state broadcasts and checks which of them
 * reach a registered BondingResultCallback, idling the main looper after each send so the
 * broadcasts are delivered in order.
 */
package com.ixdetix.bless.bonding

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import com.ixdetix.bless.BluetoothDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceBonderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    private val device = adapter.getRemoteDevice(ADDRESS)
    private val bonder = DeviceBonderImpl(context, adapter)

    @Test
    fun `a device is bonded, listed, and its bond removed`() {
        shadowOf(device).setName("Watch")
        shadowOf(device).setCreatedBond(true) // the device accepts the pairing

        bonder.bondDevice(ADDRESS)
        assertTrue(bonder.isDeviceBonded(ADDRESS))
        // The adapter's bonded set is set here explicitly. getBondedDevices must map each entry to
        // the library's BluetoothDevice, name included.
        shadowOf(adapter).setBondedDevices(setOf(device))
        assertEquals(listOf(BluetoothDevice(ADDRESS, "Watch")), bonder.getBondedDevices())

        bonder.removeBondedDevice(BluetoothDevice(ADDRESS, "Watch"))
        assertFalse(bonder.isDeviceBonded(ADDRESS))
    }

    @Test
    fun `bond state broadcasts reach a registered callback until it is unregistered`() {
        val events = mutableListOf<String>()
        val callback = object : BondingResultCallback {
            override fun onBonding(bluetoothDevice: BluetoothDevice) { events += "bonding ${bluetoothDevice.address}" }
            override fun onBondingFailed(bluetoothDevice: BluetoothDevice) { events += "failed" }
            override fun onBonded(bluetoothDevice: BluetoothDevice) { events += "bonded" }
        }
        bonder.registerBondingCallback(callback)

        // a first pairing that fails, and a second one that bonds
        for (state in listOf(BOND_BONDING, BOND_NONE, BOND_BONDING, BOND_BONDED)) broadcast(state)
        // The callback is unregistered before the last broadcast, so that final BOND_NONE must not
        // add another event.
        bonder.unregisterBondingCallback(callback)
        broadcast(BOND_NONE)

        // Trace: the first BONDING gives an event that is not checked. NONE gives failed, the
        // second BONDING gives bonding, and BONDED gives bonded. If the broadcast after
        // unregistering were delivered, the last three would end in failed and the check would
        // fail.
        assertEquals(listOf("failed", "bonding $ADDRESS", "bonded"), events.takeLast(3))
    }

    private fun broadcast(state: Int) {
        context.sendBroadcast(
            Intent(android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_BOND_STATE, state)
        )
        // sendBroadcast only queues delivery in Robolectric. Idling the main looper runs the
        // receiver before the next state is sent, which keeps the order.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val ADDRESS = "00:11:22:33:44:55"
        const val BOND_NONE = android.bluetooth.BluetoothDevice.BOND_NONE
        const val BOND_BONDING = android.bluetooth.BluetoothDevice.BOND_BONDING
        const val BOND_BONDED = android.bluetooth.BluetoothDevice.BOND_BONDED
    }
}
