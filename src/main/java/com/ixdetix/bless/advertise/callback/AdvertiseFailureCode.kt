/*
 * Maps Android advertising error codes to enum values. Each constant keeps its Android code, and
 * fromInt scans the constants for a match.
 */
package com.ixdetix.bless.advertise.callback

/**
 * Advertising failures, each mapped to its Android error code; UNKNOWN for any other code.
 */
enum class AdvertiseFailureCode(val androidValue: Int) {
    DATA_TOO_LARGE(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE),
    TOO_MANY_ADVERTISERS(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS),
    ALREADY_STARTED(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED),
    INTERNAL_ERROR(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR),
    FEATURE_UNSUPPORTED(android.bluetooth.le.AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED),
    UNKNOWN(-1);

    companion object {
        /**
         * A code that matches no constant falls back to UNKNOWN. The value -1 also gives UNKNOWN,
         * because that is UNKNOWN's own code.
         */
        fun fromInt(androidErrorCode: Int): AdvertiseFailureCode =
            values().firstOrNull { it.androidValue == androidErrorCode } ?: UNKNOWN
    }
}
