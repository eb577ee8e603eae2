package com.ixdetix.mrzscanner.common

/**
 * Counts how often each value was added, so a result read the same way several times can be told
 * from a one-off misread.
 */
class DataAccumulator {

    /**
     * mutableMapOf keeps insertion order, so getValue returns the earliest-added value that
     * reached the minimum.
     */
    private val counts = mutableMapOf<String, Int>()

    fun add(value: String) {
        counts[value] = (counts[value] ?: 0) + 1
    }

    /**
     * Returns a value that was added at least [minimumAmount] times, or null if there is none.
     */
    fun getValue(minimumAmount: Int): String? =
        counts.entries.firstOrNull { it.value >= minimumAmount }?.key

    fun clear() {
        counts.clear()
    }
}
