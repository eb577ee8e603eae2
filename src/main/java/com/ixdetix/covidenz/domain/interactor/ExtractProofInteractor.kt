/*
 * Turns a scanned payload into one Proof by decoding it and then taking the first entry that
 * qualifies, in fixed priority: completed vaccination, then unexpired recovery, then a recent
 * negative test. Each Proof is stamped with the current time and with the scan location and person
 * read from SettingsRepository at that moment. If nothing qualifies, perform throws
 * CertificateExpiredException instead of returning.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofType
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder
import com.ixdetix.covidenz.domain.repository.SettingsRepository
import java.io.IOException
import java.security.SignatureException
import java.security.cert.CertificateExpiredException
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import se.digg.dgc.payload.v1.DGCSchemaException

class ExtractProofInteractor @Inject constructor(
    private val scanDataDecoder: ScanDataDecoder,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Tries to create a Proof out of scanned payload.
     *
     * @throws java.security.cert.CertificateExpiredException
     * If every certificate scanned in payload is expired or otherwise invalid
     * and none of them can be considered a valid proof
     */
    @Throws(DGCSchemaException::class, SignatureException::class, CertificateExpiredException::class, IOException::class)
    suspend fun perform(scanData: String): Proof {
        // Decoding runs before any check, so a malformed or badly signed payload fails here and no
        // settings are read.
        val certificate = scanDataDecoder.decode(scanData)
        // Each run block yields null when its list has no match, so the elvis chain falls through
        // to the next kind; only the first matching element is used.
        val proof = run {
            /* first check for vaccination certificate validity as it has
               the highest priority */
            certificate.vaccinations
                .firstOrNull { it.doseReceivedCount >= it.vaccineDoseCount }
                ?.let {
                    // A vaccination counts once received doses reach the total, e.g. 2 of 2 or 3
                    // of 2 passes but 1 of 2 does not; no date is checked, so validTo stays null.
                    Proof(
                        person = certificate.person,
                        proofType = if (certificate.isBoosted) ProofType.BOOSTER else ProofType.VACCINATION,
                        scanDateTime = OffsetDateTime.now(),
                        validFrom = it.dateOfVaccination,
                        validTo = null,
                        isManualEntry = false,
                        scanningLocation = settingsRepository.getScanLocation(),
                        scanningPerson = settingsRepository.getScanPerson(),
                        receivedDoseNumber = it.doseReceivedCount,
                        totalAvailableDoseCount = it.vaccineDoseCount,
                        vaccinationId = it.vaccineProductId
                    )
                }
        } ?: run {
            /* then check for recovery certificate */
            certificate.recoveries
                .firstOrNull { it.certValidUntil.isAfter(LocalDate.now()) }
                ?.let {
                    // Recovery needs certValidUntil strictly after today, so a certificate ending
                    // today is rejected; its own validity window is copied unchanged.
                    Proof(
                        person = certificate.person,
                        proofType = ProofType.RECOVERY,
                        scanDateTime = OffsetDateTime.now(),
                        validFrom = it.certValidFrom,
                        validTo = it.certValidUntil,
                        isManualEntry = false,
                        scanningLocation = settingsRepository.getScanLocation(),
                        scanningPerson = settingsRepository.getScanPerson(),
                        receivedDoseNumber = null,
                        totalAvailableDoseCount = null,
                        vaccinationId = null
                    )
                }
        } ?: run {
            /* finally check for test */
            certificate.tests
                .firstOrNull { !it.isPositive && it.timeOfTest.plus(24L, ChronoUnit.HOURS).isAfter(Instant.now()) }
                ?.let {
                    // The test must be negative and under 24 hours old, e.g. 23 hours passes and
                    // 25 fails; its day comes from the device's default time zone.
                    val dateOfTest = it.timeOfTest.atZone(ZoneId.systemDefault()).toLocalDate()

                    // validTo is the next calendar day, e.g. a test dated day N is stored as valid
                    // from N to N+1.
                    Proof(
                        person = certificate.person,
                        proofType = ProofType.TEST,
                        scanDateTime = OffsetDateTime.now(),
                        validFrom = dateOfTest,
                        validTo = dateOfTest.plusDays(1),
                        isManualEntry = false,
                        scanningLocation = settingsRepository.getScanLocation(),
                        scanningPerson = settingsRepository.getScanPerson(),
                        receivedDoseNumber = null,
                        totalAvailableDoseCount = null,
                        vaccinationId = null
                    )
                }
        } ?: throw CertificateExpiredException()

        return proof
    }
}
