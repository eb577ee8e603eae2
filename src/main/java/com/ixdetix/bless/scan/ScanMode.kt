/*
 * Scan power and latency choices, each mapped to an Android scan mode.
 */
package com.ixdetix.bless.scan

enum class ScanMode {
    LOW_POWER,
    BALANCED,
    LOW_LATENCY
}
