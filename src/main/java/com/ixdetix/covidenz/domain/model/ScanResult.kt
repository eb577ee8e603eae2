package com.ixdetix.covidenz.domain.model

import java.time.LocalDate

/**
 * Data class for holding human data contained in a cert
 */
data class ScanResult(
    val firstName: String,
    val lastName: String,
    val birthday: LocalDate,
    val isValid: Boolean
)
