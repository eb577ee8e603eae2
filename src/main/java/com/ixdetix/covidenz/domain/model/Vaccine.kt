package com.ixdetix.covidenz.domain.model

import java.time.LocalDate

/**
 * Data class for holding vaccine data
 * @param dateOfVaccination = the date of a vaccination
 * @param doseReceivedCount = the number of doses received
 * @param vaccineProductId = the product id of the vaccine
 */
data class Vaccine (
    val dateOfVaccination: LocalDate,
    val doseReceivedCount: Int,
    val vaccineDoseCount: Int,
    val vaccineProductId: String?
)
