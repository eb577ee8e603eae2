/*
 * Throttles calls to a function: an idle push calls it at once and opens a window of
 * throttleDelayMs, during which pushes only keep the latest value for the window's end.
 */
package com.ixdetix.covidenz.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CoroutineThrottling<in T>(
    private val throttledFunction: (T) -> Unit,
    private val throttleDelayMs: Long,
    private val coroutineScope: CoroutineScope,
) {
    private var scheduledJob: Job? = null
    private var scheduledValue: T? = null

    fun pushValue(value: T) {
        if (scheduledJob == null) {
            throttledFunction(value)
            scheduledValue = null
            scheduleNextUpdate()
        } else {
            scheduledValue = value
        }
    }

    private fun scheduleNextUpdate() {
        scheduledJob = coroutineScope.launch {
            delay(throttleDelayMs)
            // Cleared first, so if nothing is pending the next push runs immediately.
            scheduledJob = null
            scheduledValue?.let {
                throttledFunction(it)
                scheduledValue = null
                scheduleNextUpdate()
            }
        }
    }
}
