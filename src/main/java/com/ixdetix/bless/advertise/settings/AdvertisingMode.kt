package com.ixdetix.bless.advertise.settings

/**
 * Advertising modes, each mapped to its Android advertise mode value.
 */
enum class AdvertisingMode(val androidValue: Int) {
    BALANCED(android.bluetooth.le.AdvertiseSettings.ADVERTISE_MODE_BALANCED),
    LOW_LATENCY(android.bluetooth.le.AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY),
    /**
     * Declared last, so its ordinal (2) differs from its androidValue (0).
     */
    LOW_POWER(android.bluetooth.le.AdvertiseSettings.ADVERTISE_MODE_LOW_POWER);

    companion object {
        @Throws(IllegalArgumentException::class)
        fun fromInt(androidAdvertiseMode: Int): AdvertisingMode {
            return when (androidAdvertiseMode) {
                BALANCED.androidValue -> BALANCED
                LOW_LATENCY.androidValue -> LOW_LATENCY
                LOW_POWER.androidValue -> LOW_POWER
                else -> throw IllegalArgumentException("Supplied value - $androidAdvertiseMode - is not valid")
            }
        }
    }

}
