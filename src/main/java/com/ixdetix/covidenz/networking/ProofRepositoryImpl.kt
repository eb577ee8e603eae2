/*
 * Maps each Proof to its DTO, builds the Authorization header from the token and calls ProofApi;
 * the HTTP status of the reply becomes the domain answer.
 */
package com.ixdetix.covidenz.networking

import com.ixdetix.covidenz.domain.common.Result
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.repository.ProofRepository
import com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper
import com.ixdetix.covidenz.networking.utils.buildTokenHeaderString

class ProofRepositoryImpl(
    private val proofApi: ProofApi,
    private val proofToProofDtoMapper: ProofToProofDtoMapper
) : ProofRepository {

    override suspend fun send(proof: Proof, token: String): Result {
        val proofDto = proofToProofDtoMapper.mapToProofDto(proof)
        val tokenHeader = token.buildTokenHeaderString()
        val response = proofApi.sendProof(tokenHeader, proofDto)
        // A 2xx status maps to success and 403 to unauthorized; any other status, such as 500,
        // becomes unknownError.
        return when {
            response.isSuccessful -> Result.success
            response.code() == 403 -> Result.unauthorized
            else -> Result.unknownError
        }
    }

    override suspend fun isProofAlreadyPresent(proof: Proof, token: String): Boolean {
        val proofDto = proofToProofDtoMapper.mapToProofDto(proof)
        val tokenHeader = token.buildTokenHeaderString()
        val response = proofApi.checkRecordExists(tokenHeader, proofDto)
        // Any non-2xx status, including an authorization failure, reads as "not present".
        return response.isSuccessful
    }
}
