package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import javax.inject.Inject

/**
 * Applies the logic of marking proofs as not failed.
 */
class RemoveFailedStatusesInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository
) {

    /**
     * Clears the failed flag on all cached proofs so each is treated as not yet failed.
     */
    suspend fun execute() {
        proofCachingRepository.changeAllProofsStatus(markAsFailed = false)
    }

}
