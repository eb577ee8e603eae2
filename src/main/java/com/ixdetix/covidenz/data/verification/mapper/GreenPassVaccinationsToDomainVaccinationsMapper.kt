package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.covidenz.domain.model.Vaccine
import com.ixdetix.greenpass.sample.domain.model.CovidVaccination

/**
 * Copies the vaccination date, the dose counts and the product id into the domain Vaccine.
 */
class GreenPassVaccinationsToDomainVaccinationsMapper : Mapper<CovidVaccination, Vaccine> {

    override fun map(from: CovidVaccination): Vaccine {
        return Vaccine(
            dateOfVaccination = from.dateOfVaccination,
            doseReceivedCount = from.doseReceivedCount,
            vaccineDoseCount = from.vaccineDoseCount,
            vaccineProductId = from.vaccineProductId
        )
    }
}
