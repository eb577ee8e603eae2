/*
 * Battery state is observed as a Flow, while the percentage is read once without suspending.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.BatteryState
import kotlinx.coroutines.flow.Flow

interface BatteryInfoRepository {
    fun getBatteryState(): Flow<BatteryState>

    fun getBatteryPercentage(): Int
}
