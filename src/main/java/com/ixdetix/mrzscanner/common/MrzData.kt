package com.ixdetix.mrzscanner.common

import java.io.Serializable
import java.time.LocalDate

/**
 * A confirmed MRZ read; date is null when the birth date in the MRZ is not a valid date.
 */
data class MrzData(
    val name: String,
    val surname: String,
    val date: LocalDate?,
    val isDateCheckDigitValid: Boolean,
    val type: MrzType,
    val rawData: String
) : Serializable
