package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.covidenz.domain.model.Vaccine
import com.ixdetix.greenpass.sample.domain.model.CovidVaccination

/**
 * Renames fields: vaccineDoseCount becomes vaccinationDosesTotalCount, dateOfVaccination becomes
 * vaccinationDate.
 */
class GreenPassVaccinationsToDomainVaccinationsMapper : Mapper<CovidVaccination, Vaccine> {

    override fun map(from: CovidVaccination): Vaccine {
        return Vaccine(
            vaccinationDate = from.dateOfVaccination,
            doseReceivedCount = from.doseReceivedCount,
            vaccinationDosesTotalCount = from.vaccineDoseCount,
            vaccineProductId = from.vaccineProductId
        )
    }
}
