package com.ixdetix.bless.advertise.settings

/**
 * Transmission power levels, each mapped to its Android power level value.
 */
enum class TxPowerLevel(val androidVersion: Int) {
    ULTRA_LOW(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    companion object {
        /**
         * Maps a platform power level 0 to 3 back to the enum; any other value throws
         * IllegalArgumentException.
         */
        fun fromInt(txPowerLevel: Int): TxPowerLevel {
            return when (txPowerLevel) {
                ULTRA_LOW.androidVersion -> ULTRA_LOW
                LOW.androidVersion -> LOW
                MEDIUM.androidVersion -> MEDIUM
                HIGH.androidVersion -> HIGH
                else -> throw IllegalArgumentException("Supplied value - $txPowerLevel - is not valid")
            }
        }
    }

}
