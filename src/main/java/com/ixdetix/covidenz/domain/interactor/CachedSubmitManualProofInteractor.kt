/*
 * Builds a manually entered proof from form fields and saves it to the local proof cache, then
 * asks the upload scheduler to run. Each proof is stamped with the current time and with the scan
 * location and scan person read from settings. execute chooses between a fixed booster vaccination
 * record and a generic proof whose type mirrors the manual type. executeManualVaccination takes
 * the vaccine and dose counts from the caller. In every path the proof is saved before scheduling
 * is requested.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.model.ManualProofType
import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofType
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.domain.repository.SettingsRepository

import java.time.LocalDate
import java.time.OffsetDateTime

import javax.inject.Inject

class CachedSubmitManualProofInteractor @Inject constructor(
        private val proofCachingRepository: ProofCachingRepository,
        private val scheduleUploadProofsInteractor: ScheduleUploadProofsInteractor,
        private val settingsRepository: SettingsRepository
) {
    suspend fun execute(name: String, surname: String, dateOfBirth: LocalDate, manualProofType: ManualProofType, validFrom: LocalDate) {
        // BOOSTER gets its own builder because it is stored as a VACCINATION proof rather than
        // mapped by name.
        val proof = if (manualProofType == ManualProofType.BOOSTER) {
            getProofForBooster(name, surname, dateOfBirth, validFrom)
        } else {
            getProof(name, surname, dateOfBirth, manualProofType, validFrom)
        }
        proofCachingRepository.saveProof(proof)
        scheduleUploadProofsInteractor.execute()
    }

    /**
     * Unlike execute, this records a vaccination using the caller's vaccine id and dose counts,
     * such as 2 of 2, passed through without checks.
     */
    suspend fun executeManualVaccination(
        name: String,
        surname: String,
        dateOfBirth: LocalDate,
        validFrom: LocalDate,
        vaccine: String,
        dosesReceived: Int,
        dosesTotal: Int
    ) {
        val proof = Proof(Person(name, surname, dateOfBirth),
            ProofType.VACCINATION,
            OffsetDateTime.now(),
            validFrom,
            null,
            isManualEntry = true,
            scanningLocation = settingsRepository.getScanLocation(),
            scanningPerson = settingsRepository.getScanPerson(),
            receivedDoseNumber = dosesReceived,
            totalAvailableDoseCount = dosesTotal,
            vaccinationId = vaccine
        )
        proofCachingRepository.saveProof(proof)
        scheduleUploadProofsInteractor.execute()
    }

    /**
     * Builds a fixed booster record: dose 3 of 3 with vaccination id "manual", keeping the
     * caller's validFrom date.
     */
    private fun getProofForBooster(
            name: String,
            surname: String,
            dateOfBirth: LocalDate,
            validFrom: LocalDate
    ): Proof = Proof(Person(name, surname, dateOfBirth),
            ProofType.VACCINATION,
            OffsetDateTime.now(),
            validFrom,
            null,
            isManualEntry = true,
            scanningLocation = settingsRepository.getScanLocation(),
            scanningPerson = settingsRepository.getScanPerson(),
            receivedDoseNumber = 3,
            totalAvailableDoseCount = 3,
            vaccinationId = "manual"
    )

    /**
     * Maps by enum name, so each ManualProofType other than BOOSTER needs a ProofType constant of
     * the same name, or valueOf throws IllegalArgumentException. The dose fields and vaccination
     * id stay null.
     */
    private fun getProof(
            name: String,
            surname: String,
            dateOfBirth: LocalDate,
            manualProofType: ManualProofType,
            validFrom: LocalDate
    ): Proof = Proof(Person(name, surname, dateOfBirth),
            ProofType.valueOf(manualProofType.name),
            OffsetDateTime.now(),
            validFrom,
            null,
            isManualEntry = true,
            scanningLocation = settingsRepository.getScanLocation(),
            scanningPerson = settingsRepository.getScanPerson(),
            receivedDoseNumber = null,
            totalAvailableDoseCount = null,
            vaccinationId = null
    )
}
