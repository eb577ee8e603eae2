/*
 * Reports the current battery level on demand, and the battery state as a cold flow fed by a
 * broadcast receiver.
 */
package com.ixdetix.covidenz.data.battery

import android.content.Context
import android.os.BatteryManager

import com.ixdetix.covidenz.domain.model.BatteryState
import com.ixdetix.covidenz.domain.repository.BatteryInfoRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BatteryInfoRepositoryImpl @Inject constructor(private val context: Context) : BatteryInfoRepository {

    override fun getBatteryPercentage(): Int {

        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // The capacity property is the remaining charge as an integer percentage.
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    }

    /**
     * Each collector registers its own receiver, and awaitClose keeps the flow open until the
     * collector cancels, then unregisters that receiver.
     */
    override fun getBatteryState(): Flow<BatteryState> = callbackFlow {

        val receiver = BatteryStateReceiver { state ->
            send(state)
        }
        receiver.register(context)

        awaitClose { receiver.unregister(context) }

    }
}
