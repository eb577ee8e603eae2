package com.ixdetix.covidenz.room.proof.mapper

import com.ixdetix.covidenz.domain.model.Proof
import javax.inject.Inject

/**
 * Maps a domain proof to a new database row; id is always null so the row is treated as not yet
 * stored, and failedToUpload is always false.
 */
class ProofToRoomProofMapper @Inject constructor(
    private val proofTypeMapper: ProofTypeToDbProofTypeMapper
) : ToDbProofMapper<Proof> {

    override fun map(from: Proof) = com.ixdetix.covidenz.room.proof.Proof(
        id = null,
        name = from.person.name,
        surname = from.person.surname,
        dateOfBirth = from.person.dateOfBirth,
        scanDate = from.scanDateTime,
        proofType = proofTypeMapper.map(from.proofType),
        validFrom = from.validFrom,
        validTo = from.validTo,
        isManualEntry = from.isManualEntry,
        scanningLocation = from.scanningLocation,
        scanningPerson = from.scanningPerson,
        failedToUpload = false,
        receivedDoseNumber = from.receivedDoseNumber,
        totalAvailableDoseCount = from.totalAvailableDoseCount,
        vaccinationId = from.vaccinationId
    )

}
