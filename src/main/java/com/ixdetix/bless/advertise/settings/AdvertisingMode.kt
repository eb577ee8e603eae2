package com.ixdetix.bless.advertise.settings

/**
 * Advertising modes, each mapped to its Android advertise mode value.
 */
enum class AdvertisingMode(val androidVersion: Int) {
    BALANCED(1),
    LOW_LATENCY(2),
    /**
     * Declared last, so its ordinal (2) differs from its androidVersion (0).
     */
    LOW_POWER(0);

    companion object {
        @Throws(IllegalArgumentException::class)
        fun fromInt(androidAdvertiseMode: Int): AdvertisingMode {
            return when (androidAdvertiseMode) {
                BALANCED.androidVersion -> BALANCED
                LOW_LATENCY.androidVersion -> LOW_LATENCY
                LOW_POWER.androidVersion -> LOW_POWER
                else -> throw IllegalArgumentException("Supplied value - $androidAdvertiseMode - is not valid")
            }
        }
    }

}
