/*
 * Saves and reads back a SelectableManualProofType through its repository, logging each save and
 * read at debug level so the stored value can be traced.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository
import javax.inject.Inject

class LastSelectedProofTypeInteractor @Inject constructor(
    private val selectableManualProofTypeRepository: SelectableManualProofTypeRepository
) {
    suspend fun save(proofType: SelectableManualProofType) {
        logD(this, "Saving proofType $proofType to a repository")

        selectableManualProofTypeRepository.save(proofType = proofType)
    }

    suspend fun retrieve(): SelectableManualProofType {
        val savedProofType = selectableManualProofTypeRepository.retrieve()

        // Logging runs after the read, so the message shows the value the repository actually
        // returned.
        logD(this, "Getting previously saved proof type from a repository: $savedProofType")

        return savedProofType
    }
}
