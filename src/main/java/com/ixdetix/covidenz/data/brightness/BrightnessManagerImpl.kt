package com.ixdetix.covidenz.data.brightness

import android.content.Context
import android.provider.Settings
import com.ixdetix.covidenz.domain.repository.BrightnessManager
import javax.inject.Inject

class BrightnessManagerImpl @Inject constructor(private val context: Context) : BrightnessManager {
    @Throws(Settings.SettingNotFoundException::class)
    override fun adjustBrightness(level: Int) {

        // First, we need to check whether the screen is in automatic brightness mode
        val automatic = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE
        ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC

        // If in automatic, switch to manual mode
        if (automatic) {
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        }

        // Now we can change the screen brightness by simply changing the value
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, level)
    }
}
