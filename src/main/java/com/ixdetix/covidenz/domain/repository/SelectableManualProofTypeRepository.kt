/*
 * Saves and reads back one SelectableManualProofType; retrieve must return a non-null value even
 * before any save.
 */
package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.SelectableManualProofType

interface SelectableManualProofTypeRepository {
    suspend fun save(proofType: SelectableManualProofType)
    suspend fun retrieve(): SelectableManualProofType
}
