package com.ixdetix.bless.connection

import com.ixdetix.bless.util.Observable
import java.util.UUID

/**
 * A GATT connection to one device. Characteristics are addressed by their UUID among the services
 * found on connection; every result reaches the registered [Listener]s.
 */
interface BleConnection : Observable<BleConnection.Listener> {

    interface Listener {
        fun onConnected(services: MutableList<GattService>)
        fun onDisconnected()
        fun onMtuChanged(mtu: Int)
        fun onError(message: String)
        fun onWrite(characteristic: GattCharacteristic)
        fun onNotify(characteristic: GattCharacteristic, data: ByteArray)
        fun onNotifyEnabled(characteristic: GattCharacteristic)
        fun onRead(characteristic: GattCharacteristic, data: ByteArray)
    }

    fun connect()
    fun disconnect()
    /**
     * read, write and enableNotify report a request that cannot start through onError, and results
     * through the matching listener call.
     */
    fun read(uuid: UUID)
    fun write(uuid: UUID, data: ByteArray)
    fun enableNotify(uuid: UUID)
    fun requestMtu(mtu: Int)
}
