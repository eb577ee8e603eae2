/*
 * Uploads every cached proof in turn with one session token, and deletes each from the cache when
 * send returns any result other than unauthorized or unknown error. An unauthorized result clears
 * the token and ends the run, so later proofs stay cached. An unknown error or a thrown exception
 * keeps that proof and moves on.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.common.Result
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.logE
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.domain.repository.ProofRepository
import com.ixdetix.covidenz.domain.repository.SessionRepository
import javax.inject.Inject

class UploadProofsInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository,
    private val proofRepository: ProofRepository,
    sessionRepository: SessionRepository
) : AuthenticatedInteractor(sessionRepository) {

    suspend fun execute() {
        logD("Starting uploading process")
        // The token is read once and reused for every proof in this run.
        val token = getToken()
        val proofs = proofCachingRepository.getProofs()

        proofs.forEach {
            try {
                logD("Uploading proof $it")
                when (proofRepository.send(it.proof, token)) {
                    Result.unauthorized -> {
                        clearToken()
                        // forEach is inline, so this return exits execute itself, not only the
                        // current proof.
                        return
                    }
                    Result.unknownError -> {
                        // Do nothing in case of unknown error
                        return@forEach
                    }
                    else -> {
                        logD("Deleting proof $it from the cache")
                        proofCachingRepository.deleteProof(it)
                    }
                }
            } catch (e: Exception) {
                logE("Error during the uploading proofs process occurred", e)
            }
        }
    }

}
