/*
 * Sets the capacity property on the shadow BatteryManager and sends a sticky
 * ACTION_BATTERY_CHANGED broadcast marked charging. It then checks that BatteryInfoRepositoryImpl
 * reports that level and maps the status to BatteryState.CHARGING.
 */
package com.ixdetix.covidenz.data.battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.ixdetix.covidenz.domain.model.BatteryState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryInfoRepositoryTest {

    @Test
    fun `reports the battery level and the charging state of the battery broadcast`() {
        val context = RuntimeEnvironment.getApplication()
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42)
        // The broadcast is sticky, so a receiver that the repository registers later still
        // receives it.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        val repository = BatteryInfoRepositoryImpl(context)

        assertEquals(42, repository.getBatteryPercentage())
        // The flow's first value is awaited for at most 5 s, so a flow that never emits fails the
        // test instead of blocking it.
        assertEquals(BatteryState.CHARGING, runBlocking { withTimeout(5000) { repository.getBatteryState().first() } })
    }
}
