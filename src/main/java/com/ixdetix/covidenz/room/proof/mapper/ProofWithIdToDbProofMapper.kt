package com.ixdetix.covidenz.room.proof.mapper

import com.ixdetix.covidenz.domain.model.ProofWithId
import com.ixdetix.covidenz.room.proof.Proof
import javax.inject.Inject

class ProofWithIdToDbProofMapper @Inject constructor(
    private val typeMapper: ProofTypeToDbProofTypeMapper,
) : ToDbProofMapper<ProofWithId> {

    /**
     * Same field mapping as ProofToRoomProofMapper but keeps the existing id, so the row refers to
     * an already stored proof; failedToUpload is still forced to false.
     */
    override fun map(from: ProofWithId) = Proof(
        id = from.id,
        name = from.proof.person.name,
        surname = from.proof.person.surname,
        dateOfBirth = from.proof.person.dateOfBirth,
        scanDate = from.proof.scanDateTime,
        proofType = typeMapper.map(from.proof.proofType),
        validFrom = from.proof.validFrom,
        validTo = from.proof.validTo,
        isManualEntry = from.proof.isManualEntry,
        scanningLocation = from.proof.scanningLocation,
        scanningPerson = from.proof.scanningPerson,
        failedToUpload = false,
        receivedDoseNumber = from.proof.receivedDoseNumber,
        totalAvailableDoseCount = from.proof.totalAvailableDoseCount,
        vaccinationId = from.proof.vaccinationId
    )

}
