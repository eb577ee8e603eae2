/*
 * Asks the proof repository, using the session token, whether a proof is already recorded, and
 * gives up after 500 ms.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.repository.ProofRepository
import com.ixdetix.covidenz.domain.repository.SessionRepository

import javax.inject.Inject

import kotlinx.coroutines.withTimeout

class CheckRecordExistsInteractor @Inject constructor(
    private val proofRepository: ProofRepository,
    sessionRepository: SessionRepository
) : AuthenticatedInteractor(sessionRepository) {

    /**
     * Any exception yields false, including the timeout or a missing token, so callers can't tell
     * "absent" apart from "check failed".
     */
    suspend fun execute(proof: Proof): Boolean = try {
        withTimeout(MAX_TIME_FOR_CHECK_IN_MS) {
            val token = getToken()
            proofRepository.isProofAlreadyPresent(proof, token)
        }
    } catch (e: Exception) {
        false
    }

    companion object {
        private const val MAX_TIME_FOR_CHECK_IN_MS = 500L
    }
}
