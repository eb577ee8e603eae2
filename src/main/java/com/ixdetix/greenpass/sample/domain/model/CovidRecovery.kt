/*
 * Holds one recovery record: its country and issuer, the first positive test date, and the
 * certificate's validity window.
 */
package com.ixdetix.greenpass.sample.domain.model

import java.time.LocalDate

data class CovidRecovery(
    val uid: String,
    val country: String,
    val certValidFrom: LocalDate,
    val certValidUntil: LocalDate,
    val firstPositiveTestResultDate: LocalDate,
    val certIssuer: String,
)
