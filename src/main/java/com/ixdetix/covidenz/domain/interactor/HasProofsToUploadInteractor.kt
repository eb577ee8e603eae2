package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import javax.inject.Inject

/**
 * Applies the logic of retrieving proofs to upload in a proofs list.
 */
class HasProofsToUploadInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository
) {

    /**
     * @return TRUE - if the proofs list is not empty.
     * FALSE - if the proofs list is empty.
     */
    suspend fun execute(): Boolean = proofCachingRepository.getProofs().isNotEmpty()

}
