/*
 * Declares the advertising contract of start with settings, data and a callback, then stop; both
 * are marked as throwing IllegalStateException for Java callers.
 */
package com.ixdetix.bless.advertise

import com.ixdetix.bless.advertise.callback.AdvertiseCallback
import com.ixdetix.bless.advertise.data.AdvertiseData
import com.ixdetix.bless.advertise.settings.AdvertiseSettings

interface BleAdvertiser {

    @Throws(IllegalStateException::class)
    fun start(
        settings: AdvertiseSettings,
        data: AdvertiseData,
        callback: AdvertiseCallback
    )

    @Throws(IllegalStateException::class)
    fun stop()
}
