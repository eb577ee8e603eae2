/*
 * Connection progress for one device is reported as a Flow of states, and disconnectAll takes no
 * device argument.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.BleConnectionState
import kotlinx.coroutines.flow.Flow

interface BleRepository {
    fun connectDevice(deviceMac: String): Flow<BleConnectionState>

    fun disconnectAll()
}
