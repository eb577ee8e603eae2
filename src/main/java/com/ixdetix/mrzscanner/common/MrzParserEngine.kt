/*
 * Turns repeated text reads of one 90-character record into a name, a surname and a date. Each
 * feedData call repairs commonly misread characters at fixed indexes and builds a key from the
 * date field and the name words. It then passes the key to the accumulator, and keeps the repaired
 * text once the accumulator reports a value for the required count. getData parses that kept text
 * only when it has TYPE1 length, and clear resets both the accumulator and the kept text.
 */
package com.ixdetix.mrzscanner.common

import com.ixdetix.mrzscanner.common.MrzType.TYPE1
import com.ixdetix.mrzscanner.common.MrzType.TYPE2
import com.ixdetix.mrzscanner.common.MrzType.TYPE3
import java.time.LocalDate

class MrzParserEngine(
    private val dataAccumulator: DataAccumulator = DataAccumulator()
) {

    /**
     * Matches a run of confusable symbols that follows a '<', along with the next '<' or the end
     * of input. The lookbehind keeps the preceding '<' out of the match.
     */
    private val confusingArrowSymbolsRegex =
        Regex(
            pattern = "(?<=<)([${ConfusedSymbols.ARROW_VARIATIONS.joinToString("|")}]+)(<|$)",
            options = setOf(RegexOption.IGNORE_CASE)
        )

    /**
     * The newest repaired text whose key reached the required repeat count; it is null before that
     * and after clear.
     */
    private var readyToParseMrzData: String? = null

    fun feedData(mrzData: String) {
        try {
            val fixedMrzData = fixObviousMistakes(mrzData)
            val dateString = fixedMrzData.getDateString()
            val (name, surname) = extractNameAndSurname(fixedMrzData)
            // The key covers only the date and name areas, so reads that differ elsewhere count as
            // the same result.
            dataAccumulator.add(dateString + name + surname)
            if (dataAccumulator.getValue(MINIMUM_AMOUNT_OF_SAME_RESULT) != null) {
                readyToParseMrzData = fixedMrzData
            }
        } catch (e: Exception) {
            // Input too short for the fixed indexes throws before anything is added, and the error
            // is only logged.
            logE("Error during the feeding process occurred", e)
        }
    }

    fun clear() {
        dataAccumulator.clear()
        readyToParseMrzData = null
    }

    fun getData(): MrzData? {
        return try {
            val readyToParseMrzData = readyToParseMrzData ?: return null
            val mrzType = getType(readyToParseMrzData)
            // TYPE2 and TYPE3 lengths are recognised by getType but still give null here.
            return if (mrzType == TYPE1) {
                val (name, surname) = extractNameAndSurname(readyToParseMrzData)
                val date = extractDate(readyToParseMrzData)
                val isDateDigitValid = isDateDigitValid(readyToParseMrzData)
                MrzData(
                    name = name,
                    surname = surname,
                    date = date,
                    isDateCheckDigitValid = isDateDigitValid,
                    type = TYPE1,
                    rawData = readyToParseMrzData
                )
            } else null
        }
        catch (e: Exception) {
            logE("Exception during the parsing occurred", e)
            logI("Clearing all the data")
            // Dropping the kept text stops the same failing input from being returned again, so
            // feeding has to reach the repeat count anew.
            clear()
            null
        }
    }

    private fun getType(mrzData: String): MrzType? {
        return when(mrzData.length) {
            TYPE3.length -> TYPE3
            TYPE2.length -> TYPE2
            TYPE1.length -> TYPE1
            else -> null
        }
    }

    private fun fixObviousMistakes(mrzData: String): String {
        // Later steps cut the text at indexes 30, 37 and 60, so this first repair must not change
        // the length.
        val withReplacedArrowSymbols = removeConfusingArrowSymbols(mrzData)
        val withReplacedDigits = correctNumbersInDate(withReplacedArrowSymbols)
        return correctLettersInLastLine(withReplacedDigits).also {
            logD("Corrected $mrzData to $it")
        }
    }

    /**
     * Each match is replaced by as many '<' as it has characters, including any trailing '<', so
     * the length and every later index stay the same.
     */
    private fun removeConfusingArrowSymbols(mrzData: String) =
        mrzData.replace(confusingArrowSymbolsRegex) {
            val replacementSymbol = "<"
            val range = it.groups[0]?.range ?: return@replace ""
            replacementSymbol.repeat(range.count())
        }

    /**
     * Covers indexes 30 to 36, which hold the six date characters and the check digit at 36. Zero
     * look-alikes there become '0'.
     */
    private fun correctNumbersInDate(mrzData: String): String =
        mrzData
            .substring(TYPE1_DATE_START_INDEX, TYPE1_DATE_END_INDEX_EXCLUSIVE + 1)
            .replaceAll(ConfusedSymbols.ZERO_VARIATIONS, '0')
            .let {
                mrzData.substring(0, TYPE1_DATE_START_INDEX) +
                        it +
                        mrzData.substring(TYPE1_DATE_END_INDEX_EXCLUSIVE + 1)
            }

    /**
     * Everything from index 60 on is treated as the name line, and its confusable characters are
     * normalised to S, O and I.
     */
    private fun correctLettersInLastLine(mrzData: String): String =
        mrzData
            .getLastLine()
            .replaceAll(ConfusedSymbols.S_VARIATIONS, 'S')
            .replaceAll(ConfusedSymbols.O_VARIATIONS, 'O')
            .replaceAll(ConfusedSymbols.I_VARIATIONS, 'I')
            .let { mrzData.substring(0, TYPE1_NAME_AND_SURNAME_START_INDEX) + it }

    /**
     * True only when index 36 holds a digit equal to the weighted checksum of the six date
     * characters. Any error gives false.
     */
    private fun isDateDigitValid(mrzData: String): Boolean {
        return try {
            val dateStr = mrzData.getDateString()
            val expectedCheckDigit = getDateCheckDigit(mrzData)
            logD("CheckDigit is $expectedCheckDigit")
            if (expectedCheckDigit != null) {
                val calculatedCheckDigit = dateStr.calculateCheckDigit()
                logD("Calculated date check digit is $calculatedCheckDigit")
                calculatedCheckDigit == expectedCheckDigit
            }
            else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getDateCheckDigit(mrzData: String): Int? = try {
        mrzData[TYPE1_DATE_CHECK_DIGIT_INDEX].digitToInt()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Weights repeat 7, 3, 1 by position, and any non-digit makes the result null. For "740812":
     * 49+12+0+56+3+2 = 122, and 122 mod 10 gives 2.
     */
    private fun String.calculateCheckDigit(): Int? =
        withIndex().fold<IndexedValue<Char>, Int?>(0) { calculation, (index, char) ->
            if (calculation != null && char.isDigit()) calculation + char.digitToInt() * getWeight(index) else null
        }?.mod(10)

    private fun getWeight(position: Int): Int = WEIGHTS[position % WEIGHTS.size]

    private fun extractDate(mrzData: String): LocalDate? {
        val dateString = mrzData.getDateString()
        logD("Parsing raw date string $dateString")
        return try {
            if (dateString.length == TYPE1_DATE_LENGTH) {
                val lastTwoYearsDigitsInt = dateString.substring(
                    TYPE1_YEAR_OF_BIRTH_START_INDEX_IN_DATE_STRING,
                    TYPE1_YEAR_OF_BIRTH_END_INDEX_IN_DATE_STRING
                ).toInt()
                logD("Last two digits is $lastTwoYearsDigitsInt")
                // Latest year before the current one that ends with the given two digits
                val calculatedYears = generateSequence(LocalDate.now().minusYears(1)) { it.minusYears(1) }.find {
                    it.year % 100 == lastTwoYearsDigitsInt
                } ?: return null
                // Characters 2–3 are the month and 4–5 the day. LocalDate.of throws on impossible
                // values, and the catch turns that into null.
                val month = dateString.substring(2, 4).toInt()
                val dayInt = dateString.substring(4, 6).toInt()
                LocalDate.of(calculatedYears.year, month, dayInt)
            } else null
        } catch (e: Exception) {
            logE("Exception during extracting date occurred", e)
            null
        }
    }

    /**
     * Non-word characters, '<' included, become separators. The first word is the surname and the
     * remaining words, joined by spaces, are the name: "AB<<CD<EF" gives name "CD EF" and surname
     * "AB". A line with no words makes words[0] throw.
     */
    private fun extractNameAndSurname(mrzData: String): Pair<String, String> {
        val lastLine = mrzData.getLastLine()
        logD("Extracting text name and surname from $lastLine")
        val words = lastLine.replace("\\W".toRegex(), " ").split("\\s".toRegex())
            .filter { it.isNotBlank() }
        val nameBuilder = StringBuilder()
        for (i in 1 .. words.lastIndex) {
            nameBuilder.append(words[i]).append(" ")
        }
        return nameBuilder.toString().trim() to words[0].trim()
    }

    private fun String.getLastLine() = substring(TYPE1_NAME_AND_SURNAME_START_INDEX)

    private fun String.getDateString() = substring(
        TYPE1_DATE_START_INDEX,
        TYPE1_DATE_END_INDEX_EXCLUSIVE
    )

    companion object {
        private val WEIGHTS = arrayOf(7, 3, 1)
        // Fixed offsets into the 90-character TYPE1 text; the date occupies indexes 30 to 35.
        private const val TYPE1_DATE_START_INDEX = 30
        private const val TYPE1_DATE_END_INDEX_EXCLUSIVE = 36
        private const val TYPE1_NAME_AND_SURNAME_START_INDEX = 60
        private const val TYPE1_DATE_CHECK_DIGIT_INDEX = 36
        private const val TYPE1_YEAR_OF_BIRTH_START_INDEX_IN_DATE_STRING = 0
        private const val TYPE1_YEAR_OF_BIRTH_END_INDEX_IN_DATE_STRING = 2
        private const val TYPE1_DATE_LENGTH = 6
        private const val MINIMUM_AMOUNT_OF_SAME_RESULT = 2
    }
}
