/*
 * Gson request body for both proof endpoints; each SerializedName fixes a JSON key, so several
 * properties go out under keys that differ from their Kotlin names.
 */
package com.ixdetix.covidenz.networking.dto

import com.google.gson.annotations.SerializedName

data class ProofDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("birthDate")
    val birthDate: String,
    @SerializedName("dateOfScan")
    val dateCreated: String,
    @SerializedName("dateOfProof")
    val dateProcess: String,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("proofType")
    val type: String,
    @SerializedName("isManual")
    val isManual: Boolean,
    @SerializedName("scanningLocation")
    val scanningLocation: String,
    @SerializedName("scanningPerson")
    val scanningPerson: String,
    @SerializedName("receivedDoseNumber")
    val receivedDoseNumber: Int?,
    @SerializedName("totalAvailableDoseCount")
    val totalAvailableDoseCount: Int?,
    @SerializedName("vaccinationType")
    val vaccinationId: String?

)
