/*
 * Gives each BleConnection.Listener callback shown here an empty body. Subclasses, such as the
 * listener in BleRepositoryImpl, then override only the events they handle, and the rest, like
 * onMtuChanged or onRead, are ignored.
 */
package com.ixdetix.covidenz.data.ble

import com.ixdetix.bless.connection.BleConnection
import com.ixdetix.bless.connection.GattCharacteristic
import com.ixdetix.bless.connection.GattService

abstract class StandardBleConnectionListener : BleConnection.Listener {

    override fun onConnected(services: MutableList<GattService>) {
    }

    override fun onNotifyEnabled(characteristic: GattCharacteristic) {

    }

    override fun onError(message: String) {
    }

    override fun onDisconnected() {
    }

    override fun onMtuChanged(mtu: Int) {
    }

    override fun onRead(characteristic: GattCharacteristic, data: ByteArray) {
    }

    override fun onNotify(characteristic: GattCharacteristic, data: ByteArray) {
    }

    override fun onWrite(characteristic: GattCharacteristic) {
    }

}
