/*
 * Passport wrapping a decoded COVID certificate, which supplies the holder while the record lists
 * are passed in.
 */
package com.ixdetix.greenpass.sample.domain.model

import se.digg.dgc.payload.v1.DigitalCovidCertificate

data class CovidGreenPassportWithCertificate(
    val certificate: DigitalCovidCertificate,
    override val vaccinations: List<CovidVaccination>,
    override val tests: List<CovidTest>,
    override val recoveries: List<CovidRecovery>,
    override val hasBooster: Boolean = false
) : CovidGreenPassport {

    /**
     * Set once at construction; because it is declared in the body, it is left out of equals,
     * hashCode and toString.
     */
    override val person = Person(
        givenName = certificate.nam.gn,
        familyName = certificate.nam.fn,
        dateOfBirth = certificate.dateOfBirth.asLocalDate()
    )

}
