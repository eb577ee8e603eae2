/*
 * Logs a proof, stores it in the local proof cache, then requests upload scheduling. If saving
 * throws, the exception propagates and no upload is scheduled.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository

import javax.inject.Inject

class CachedSubmitProofInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository,
    private val scheduleUploadProofsInteractor: ScheduleUploadProofsInteractor
) {
    suspend fun execute(proof: Proof) {
        logD("Executing cache and schedule tasks for proof $proof")
        proofCachingRepository.saveProof(proof)
        scheduleUploadProofsInteractor.execute()
    }
}
