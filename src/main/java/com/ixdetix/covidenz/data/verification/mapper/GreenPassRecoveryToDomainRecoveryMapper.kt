/*
 * Converts a green-pass recovery entry into the domain Recovery by copying only its certificate
 * validity start and end.
 */
package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.covidenz.domain.model.Recovery
import com.ixdetix.greenpass.sample.domain.model.CovidRecovery

class GreenPassRecoveryToDomainRecoveryMapper : Mapper<CovidRecovery, Recovery> {

    override fun map(from: CovidRecovery): Recovery {
        return Recovery(
            certValidFrom = from.certValidFrom,
            certValidUntil = from.certValidUntil
        )
    }
}
