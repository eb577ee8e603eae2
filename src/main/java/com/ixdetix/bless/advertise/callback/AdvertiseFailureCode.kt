package com.ixdetix.bless.advertise.callback

/**
 * Advertising failures, each mapped to its Android error code; UNKNOWN for any other code.
 */
enum class AdvertiseFailureCode(val androidVersion: Int) {
    DATA_TOO_LARGE(1),
    TOO_MANY_ADVERTISERS(2),
    ALREADY_STARTED(3),
    INTERNAL_ERROR(4),
    FEATURE_UNSUPPORTED(5),
    UNKNOWN(-1);

    companion object {
        fun fromInt(androidErrorCode: Int): AdvertiseFailureCode =
            values().firstOrNull { it.androidVersion == androidErrorCode } ?: UNKNOWN
    }
}
