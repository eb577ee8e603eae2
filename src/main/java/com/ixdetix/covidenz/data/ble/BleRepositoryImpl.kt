/*
 * Turns a Bless BLE connection to one device into a cold Flow of connection states. Collecting the
 * flow creates and connects the connection, and the listener's callbacks are pushed into the flow.
 * Cancelling collection disconnects it. The class keeps one shared bleConnection, which
 * connectDevice replaces and disconnectAll clears. Notified bytes arrive in chunks and are put
 * together into newline-terminated messages before being emitted as Read.
 */
package com.ixdetix.covidenz.data.ble

import android.util.Log
import com.ixdetix.bless.Bless
import com.ixdetix.bless.connection.BleConnection
import com.ixdetix.bless.connection.GattCharacteristic
import com.ixdetix.bless.connection.GattService
import com.ixdetix.covidenz.domain.model.BleConnectionState
import com.ixdetix.covidenz.domain.model.Connected
import com.ixdetix.covidenz.domain.model.Disconnected
import com.ixdetix.covidenz.domain.model.Failure
import com.ixdetix.covidenz.domain.model.Read
import com.ixdetix.covidenz.domain.repository.BleRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class BleRepositoryImpl @Inject constructor() : BleRepository {

    private var bleConnection: BleConnection? = null

    override fun connectDevice(deviceMac: String): Flow<BleConnectionState> {
        // Disconnects the previous connection as soon as connectDevice is called, even before the
        // new flow is collected.
        bleConnection?.disconnect()
        return callbackFlow {
            // This flow's own connection: a later connectDevice replaces the shared field.
            val connection = Bless.createBleConnection(deviceMac)
            bleConnection = connection

            connection.registerListener(object : StandardBleConnectionListener() {
                // Connected is sent before notifications are enabled, so collectors see it before
                // any Read.
                override fun onConnected(services: MutableList<GattService>) {
                    trySend(Connected)
                    connection.enableNotify(UUID.fromString(""))
                }

                override fun onError(message: String) {
                    trySend(Failure(message))
                }

                override fun onDisconnected() {
                    trySend(Disconnected)
                }

                // Holds the partial message across onNotify calls. appendOrSend is synchronized on
                // the listener, so chunks are appended one at a time.
                private val buffer = StringBuilder()

                @Synchronized
                fun appendOrSend(data: String) {
                    // Example: chunks "12" then "3\n" append "12", then "3", emit Read("123") and
                    // clear the buffer. A chunk "x\ty" appends only "y", the text after the first
                    // tab and before any second one.
                    if (data.contains('\n', ignoreCase = true)) {
                        buffer.append(data.split('\n')[0])
                        Log.wtf("Received - Notify (Sent)", buffer.toString())
                        trySend(Read(buffer.toString()))
                        buffer.clear()
                    } else if (data.contains('\t', ignoreCase = true)) {
                        buffer.append(data.split('\t')[1])
                    }
                    else buffer.append(data)
                }

                fun appendAndSend(data: String) {
                }


                override fun onNotify(characteristic: GattCharacteristic, data: ByteArray) {
                    Log.d("", String(data))
                    appendOrSend(String(data))
                }

            })
            connection.connect()

            // Runs when the collector cancels or the channel closes. The field is cleared only if
            // no later connectDevice has replaced it.
            awaitClose {
                connection.disconnect()
                if (bleConnection === connection) bleConnection = null
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun disconnectAll() {
        // Clears the field after disconnecting, so a later connectDevice finds nothing to
        // disconnect.
        bleConnection?.disconnect()
        bleConnection = null
    }


}
