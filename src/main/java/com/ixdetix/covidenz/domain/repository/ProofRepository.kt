/*
 * Sends a proof and checks whether it already exists, and both calls need the auth token.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.common.Result
import com.ixdetix.covidenz.domain.model.Proof

interface ProofRepository {
    suspend fun send(proof: Proof, token: String): Result

    suspend fun isProofAlreadyPresent(proof: Proof, token: String): Boolean
}
