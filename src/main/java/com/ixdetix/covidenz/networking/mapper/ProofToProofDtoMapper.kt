/*
 * Flattens a domain Proof into the ProofDto sent over the network, renaming fields along the way:
 * surname becomes lastName, scanDateTime becomes dateCreated and validFrom becomes dateProcess.
 */
package com.ixdetix.covidenz.networking.mapper

import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.networking.dto.ProofDto

/**
 * Dates are sent in ISO-8601 form, e.g. 1980-01-01 and 2021-09-03T10:15:30+02:00.
 */
class ProofToProofDtoMapper {

    /**
     * A null validTo stays null rather than becoming the text "null". proofType is sent as its
     * enum constant name, so renaming a constant changes what is sent.
     */
    fun mapToProofDto(proof: Proof) = ProofDto(
        name = proof.person.name,
        lastName = proof.person.surname,
        birthDate = proof.person.dateOfBirth.toString(),
        dateCreated = proof.scanDateTime.toString(),
        dateProcess = proof.validFrom.toString(),
        expirationDate = proof.validTo?.toString(),
        type = proof.proofType.name,
        isManual = proof.isManualEntry,
        scanningLocation = proof.scanningLocation,
        scanningPerson = proof.scanningPerson,
        receivedDoseNumber = proof.receivedDoseNumber,
        totalAvailableDoseCount = proof.totalAvailableDoseCount,
        vaccinationId = proof.vaccinationId
    )
}
