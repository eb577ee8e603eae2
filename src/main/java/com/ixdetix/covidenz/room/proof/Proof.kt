package com.ixdetix.covidenz.room.proof

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * A proof waiting for upload; failedToUpload marks the ones whose last upload failed.
 */
@Entity
@TypeConverters(LocalDateConverter::class, OffsetDateTimeConverter::class)
data class Proof(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val name: String,
    val surname: String,
    val dateOfBirth: LocalDate,
    val scanDate: OffsetDateTime,
    val proofType: ProofType,
    val validFrom: LocalDate,
    val validTo: LocalDate?,
    val isManualEntry: Boolean,
    val scanningLocation: String,
    val scanningPerson: String,
    val failedToUpload: Boolean,
    val receivedDoseNumber: Int?,
    val totalAvailableDoseCount: Int?,
    val vaccinationId: String?
)
