package com.ixdetix.covidenz.domain.model

import java.time.LocalDate

/**
 * Data class for holding recovery data ([certValidFrom] and [certValidUntil])
 */
data class Recovery(val certValidFrom: LocalDate, val certValidUntil: LocalDate)
