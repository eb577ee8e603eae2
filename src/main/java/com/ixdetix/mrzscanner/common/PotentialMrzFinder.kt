/*
 * Finds the first 90-character stretch of whitespace-free text shaped like TYPE1 input, so later
 * parsing can rely on fixed indexes.
 */
package com.ixdetix.mrzscanner.common

import com.ixdetix.mrzscanner.common.ConfusedSymbols.ARROW_VARIATIONS
import com.ixdetix.mrzscanner.common.ConfusedSymbols.I_VARIATIONS
import com.ixdetix.mrzscanner.common.ConfusedSymbols.O_VARIATIONS

class PotentialMrzFinder {

    /**
     * Part lengths 1+29+7+23+29+1 add up to 90, and the seven digits fall at indexes 30 to 36,
     * where the date and its check digit are read.
     */
    private val potentialMrzRegex = Regex(
        "[A|C|I|${I_VARIATIONS.joinToString("|")}]" +
                ".{29}" +
                "\\d{7}" +
                ".{23}" +
                "[\\D|${O_VARIATIONS.joinToString("|")}]{29}" +
                "[<|${ARROW_VARIATIONS.joinToString("|")}]"
    )

    fun findMrz(text: String): String? {
        val withoutSpaces = text.filter { !it.isWhitespace() }
        logD("text without spaces = $withoutSpaces")
        return potentialMrzRegex.find(withoutSpaces)?.value
    }
}
