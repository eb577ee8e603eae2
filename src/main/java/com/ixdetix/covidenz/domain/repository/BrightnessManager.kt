package com.ixdetix.covidenz.domain.repository

import android.provider.Settings

/**
 * Being a fun interface, it can be built from a single lambda.
 */
fun interface BrightnessManager {
    /**
     * Adjusts the screen brightness.
     * @param level brightness level to set
     */
    @Throws(Settings.SettingNotFoundException::class)
    fun adjustBrightness(level: Int)
}
