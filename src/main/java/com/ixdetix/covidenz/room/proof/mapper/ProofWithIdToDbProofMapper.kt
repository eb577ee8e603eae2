package com.ixdetix.covidenz.room.proof.mapper

import com.ixdetix.covidenz.domain.model.ProofWithId
import com.ixdetix.covidenz.room.proof.Proof
import javax.inject.Inject

class ProofWithIdToDbProofMapper @Inject constructor(
    private val typeMapper: ProofTypeToDbProofTypeMapper,
) : ToDbProofMapper<ProofWithId> {

    /**
     * Same field mapping as ProofToRoomProofMapper but keeps the existing id, so the row refers to
     * an already stored proof; billing flag is still forced to false.
     */
    override fun map(from: ProofWithId) = Proof(
        id = from.id,
        name = from.proof.person.name,
        surname = from.proof.person.surname,
        birthDate = from.proof.person.dateOfBirth,
        scanDate = from.proof.scanDateTime,
        proofType = typeMapper.map(from.proof.proofType),
        validFrom = from.proof.validFrom,
        validuntil = from.proof.validTo,
        isManualEntry = from.proof.isManualEntry,
        scanningLocation = from.proof.scanningLocation,
        scanningPerson = from.proof.scanningPerson,
        isBillingEntry = false,
        receivedDoses = from.proof.receivedDoseNumber,
        maxNumberOfDoses = from.proof.totalAvailableDoseCount,
        vaccinationId = from.proof.vaccinationId
    )

}
