/*
 * One proof for a person, with how it was entered, when, where and by whom scanned, and its
 * validity dates. validTo and the dose and vaccination fields may be null.
 */
package com.ixdetix.covidenz.domain.model

import java.time.LocalDate
import java.time.OffsetDateTime

data class Proof(
    val person: Person,
    val proofType: ProofType,
    val scanDateTime: OffsetDateTime,
    val validFrom: LocalDate,
    val validTo: LocalDate?,
    val isManualEntry: Boolean,
    val scanningLocation: String,
    val scanningPerson: String,
    val receivedDoseNumber: Int?,
    val totalAvailableDoseCount: Int?,
    val vaccinationId: String?
)
