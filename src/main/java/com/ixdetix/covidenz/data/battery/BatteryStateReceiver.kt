/*
 * Turns battery-changed broadcasts into BatteryState values and passes only changes to the
 * callback. onReceive maps the status extra to a state. doAsync runs the callback in a coroutine,
 * while goAsync keeps the broadcast pending until finish is called. register and unregister must
 * be called with the same context.
 */
package com.ixdetix.covidenz.data.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.ixdetix.covidenz.domain.model.BatteryState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BatteryStateReceiver(
    val onStateChanged: suspend (BatteryState) -> Unit,
) : BroadcastReceiver() {

    /**
     * SupervisorJob keeps one failing callback from cancelling the scope for later broadcasts.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * onReceive only produces CHARGING, FULL or NOT_CHARGING, so starting at NONE lets the first
     * broadcast through.
     */
    private var lastBatteryState = BatteryState.NONE

    /**
     * Drops repeats. For example, CHARGING followed by CHARGING calls the callback only once.
     */
    private suspend fun triggerIfChanged(newBatteryState: BatteryState) {
        if (lastBatteryState != newBatteryState) {
            lastBatteryState = newBatteryState
            onStateChanged(newBatteryState)
        }
    }


    /**
     * The Intent filter we will be using is
     * [Intent.ACTION_BATTERY_CHANGED](https://developer.android.com/reference/android/content/Intent)
     * This filter lets us know of changes in [BatteryState]
     * We also get extra info such as
     * [BatteryManager.EXTRA_STATUS](https://developer.android.com/reference/android/os/BatteryManager)*/

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            // When the extra is missing, -1 is used, which falls to the else branch as
            // NOT_CHARGING.
            val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            when (batteryStatus) {
                BatteryManager.BATTERY_STATUS_CHARGING ->
                    doAsync { triggerIfChanged(BatteryState.CHARGING) }

                BatteryManager.BATTERY_STATUS_FULL ->
                    doAsync { triggerIfChanged(BatteryState.FULL) }

                else -> doAsync { triggerIfChanged(BatteryState.NOT_CHARGING) }
            }
        }
    }

    private fun doAsync(function: suspend () -> Unit) {
        // The pending result is finished in finally, so the broadcast is released even if the
        // callback throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                function()
            } finally {
                pendingResult.finish()
            }
        }

    }


    fun register(context: Context) {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky, so the current state is delivered right after
        // registering.
        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

}
