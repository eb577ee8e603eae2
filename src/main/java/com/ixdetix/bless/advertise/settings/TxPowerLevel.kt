/*
 * Maps transmit power levels to the platform's ADVERTISE_TX_POWER constants; fromInt returns the
 * entry whose androidValue matches and throws IllegalArgumentException for any other value.
 * AdvertiseSettings parcels these by ordinal, so the declaration order must stay fixed.
 */
package com.ixdetix.bless.advertise.settings

/**
 * Transmission power levels, each mapped to its Android power level value.
 */
enum class TxPowerLevel(val androidValue: Int) {
    ULTRA_LOW(android.bluetooth.le.AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW),
    LOW(android.bluetooth.le.AdvertiseSettings.ADVERTISE_TX_POWER_LOW),
    MEDIUM(android.bluetooth.le.AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM),
    HIGH(android.bluetooth.le.AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

    companion object {
        fun fromInt(txPowerLevel: Int): TxPowerLevel {
            return when (txPowerLevel) {
                ULTRA_LOW.androidValue -> ULTRA_LOW
                LOW.androidValue -> LOW
                MEDIUM.androidValue -> MEDIUM
                HIGH.androidValue -> HIGH
                else -> throw IllegalArgumentException("Supplied value - $txPowerLevel - is not valid")
            }
        }
    }

}
