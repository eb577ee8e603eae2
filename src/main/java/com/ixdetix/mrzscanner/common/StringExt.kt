package com.ixdetix.mrzscanner.common

/**
 * Replaces every occurrence of any of [symbols] with [replacement].
 */
internal fun String.replaceAll(symbols: Collection<Char>, replacement: Char): String =
    map { if (it in symbols) replacement else it }.joinToString("")
