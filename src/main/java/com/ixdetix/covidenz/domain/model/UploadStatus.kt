package com.ixdetix.covidenz.domain.model

/**
 * Data class for holding upload counts.
 */
data class UploadStatus (
    val numberOfScheduled: Int,
    val numberOfFailed: Int
)
