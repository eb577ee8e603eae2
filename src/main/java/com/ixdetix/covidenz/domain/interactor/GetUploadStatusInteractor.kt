/*
 * Exposes proof upload state as a stream taken straight from ProofCachingRepository.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.model.UploadStatus
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Applies the logic of retrieving proof upload statuses.
 */
class GetUploadStatusInteractor @Inject constructor(
    private val proofCachingRepository: ProofCachingRepository
) {

    /**
     * No mapping or filtering is applied; collectors get exactly what getProofsCount emits.
     */
    fun execute(): Flow<UploadStatus> = proofCachingRepository.getProofsCount()

}
