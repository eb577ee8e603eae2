package com.ixdetix.mrzscanner.common

/**
 * Characters that text recognition returns in place of the MRZ character named by each list.
 * They are joined into regex character classes, so each entry is a single character that needs no
 * escaping there.
 */
object ConfusedSymbols {
    /** Read in place of the '<' filler. */
    val ARROW_VARIATIONS = listOf('K', '«', '‹', '(')
    /** Read in place of the digit 0. */
    val ZERO_VARIATIONS = listOf('O', 'Q', 'D', 'o')
    /** Read in place of the letter S. */
    val S_VARIATIONS = listOf('5', '$')
    /** Read in place of the letter O. */
    val O_VARIATIONS = listOf('0')
    /** Read in place of the letter I. */
    val I_VARIATIONS = listOf('1', 'l', '!')
}
