/*
 * Reads and writes the scan location and person kept in SettingsRepository, and on logout clears
 * settings, session and cached proofs together.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.domain.repository.SessionRepository
import com.ixdetix.covidenz.domain.repository.SettingsRepository
import javax.inject.Inject

/**
 * Applies the logic of manipulating with the settings.
 */
class SettingsInteractor @Inject constructor(
    private val repository: SettingsRepository,
    private val sessionRepository: SessionRepository,
    private val proofCachingRepository: ProofCachingRepository
) {

    fun getScanLocation(): String? = repository.getScanLocation()

    fun getScanPerson(): String? = repository.getScanPerson()

    fun saveSettings(location: String, person: String) {
        repository.setScanLocation(location)
        repository.setScanPerson(person)
    }

    /**
     * Settings and session are cleared before proofs are deleted, so if deleteAllProofs throws,
     * the user is logged out with proofs still cached.
     */
    suspend fun logout() {
        repository.clearSettings()
        sessionRepository.delete()
        proofCachingRepository.deleteAllProofs()
    }
}
