/*
 * Builds the domain Certificate from a decoded green passport. The person and each vaccination,
 * recovery and test entry go to their own mappers, and the booster flag is copied directly.
 */
package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.covidenz.domain.model.Certificate
import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.greenpass.sample.domain.model.CovidGreenPassport

class CovidGreenPassportToDomainCertificateMapper(
    private val personMapper: GreenPassPersonToDomainPersonMapper,
    private val vaccinationMapper: GreenPassVaccinationsToDomainVaccinationsMapper,
    private val recoveryMapper: GreenPassRecoveryToDomainRecoveryMapper,
    private val testMapper: GreenPassTestToDomainTestMapper
) : Mapper<CovidGreenPassport, Certificate> {

    override fun map(from: CovidGreenPassport): Certificate {
        // Each list keeps its source order and length, so an empty source list gives an empty
        // domain list.
        return Certificate(
            person = personMapper.map(from.person),
            vaccinations = from.vaccinations.map { vaccinationMapper.map(it) },
            recoveries = from.recoveries.map { recoveryMapper.map(it) },
            tests = from.tests.map { testMapper.map(it) },
            isBoosted = from.hasBooster,
        )
    }
}
