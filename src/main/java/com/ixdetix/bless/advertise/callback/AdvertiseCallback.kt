package com.ixdetix.bless.advertise.callback

import com.ixdetix.bless.advertise.settings.AdvertiseSettings

/**
 * Result of [com.ixdetix.bless.advertise.BleAdvertiser.start]: the settings the radio uses, or why
 * it could not start.
 */
interface AdvertiseCallback {
    fun onStartSuccess(settingsInEffect: AdvertiseSettings)
    /**
     * Codes with no match in AdvertiseFailureCode arrive as UNKNOWN.
     */
    fun onStartFailure(failureCode: AdvertiseFailureCode)
}
