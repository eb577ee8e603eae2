/*
 * Translates each domain proof type into the database proof type of the same name, one to one.
 * Because the when is used as a value, a domain constant without a branch here stops compilation.
 */
package com.ixdetix.covidenz.room.proof.mapper

import com.ixdetix.covidenz.room.proof.ProofType
import com.ixdetix.covidenz.domain.model.ProofType as ProofTypes
import javax.inject.Inject

class ProofTypeToDbProofTypeMapper @Inject constructor() {

    fun map(type: ProofTypes) = when (type) {
        ProofTypes.TEST -> ProofType.TEST
        ProofTypes.POSITIVE_TEST -> ProofType.POSITIVE_TEST
        ProofTypes.RECOVERY -> ProofType.RECOVERY
        ProofTypes.VACCINATION -> ProofType.VACCINATION
        ProofTypes.BOOSTER -> ProofType.BOOSTER
    }

}
