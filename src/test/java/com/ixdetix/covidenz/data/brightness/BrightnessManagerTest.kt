/*
 * Starts from automatic brightness mode in the system settings. It checks that adjustBrightness
 * switches the mode to manual and writes the requested level, 120, to the screen brightness
 * setting.
 */
package com.ixdetix.covidenz.data.brightness

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrightnessManagerTest {

    @Test
    fun `switches automatic brightness to manual and sets the level`() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Automatic mode is set first, so the switch to manual shows in the result.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)

        BrightnessManagerImpl(RuntimeEnvironment.getApplication()).adjustBrightness(120)

        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
        assertEquals(120, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
    }
}
