package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import javax.inject.Inject

/**
 * Applies the logic of marking proofs as failed.
 */
class MarkAllProofsAsFailedInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository
) {

    /**
     * Every cached proof is flagged as failed, not just the ones from the last attempt.
     */
    suspend fun execute() {
        proofCachingRepository.changeAllProofsStatus(markAsFailed = true)
    }

}
