/*
 * Sends scan results to a watch and receives them through two separate Flows, one for data and one
 * for messages.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.WatchScanResult
import kotlinx.coroutines.flow.Flow

interface WatchManager {

    suspend fun sendResult(watchScanResult: WatchScanResult)

    fun listenData(): Flow<WatchScanResult>

    fun listenMessage(): Flow<WatchScanResult>
}
