package com.ixdetix.greenpass.sample.domain.model

import java.time.LocalDate

/**
 * One vaccination entry: dose doseReceivedCount of vaccineDoseCount.
 */
data class CovidVaccination(
    val uid: String,
    val country: String,
    val doseReceivedCount: Int,
    val dateOfVaccination: LocalDate,
    val certIssuer: String,
    val manufacturer: String,
    val vaccineProductId: String,
    val vaccineDoseCount: Int
)
