/*
 * Caches proofs locally: saving takes a bare Proof, while reading and single deletion work with
 * ProofWithId.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofWithId
import com.ixdetix.covidenz.domain.model.UploadStatus
import kotlinx.coroutines.flow.Flow

interface ProofCachingRepository {
    suspend fun saveProof(proof: Proof)

    suspend fun getProofs(): List<ProofWithId>

    suspend fun deleteProof(proof: ProofWithId)

    /**
     * The flag chooses which status every cached proof receives.
     */
    suspend fun changeAllProofsStatus(markAsFailed: Boolean)

    suspend fun deleteAllProofs()

    /**
     * Unlike the other members, this is not suspending: counts are observed over time as a Flow.
     */
    fun getProofsCount(): Flow<UploadStatus>
}
