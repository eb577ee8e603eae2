package com.ixdetix.covidenz.domain.repository

/**
 * Plain schedule() keeps a pending upload, because keepPrevious defaults to true.
 */
interface UploadProofScheduler {
    /**
     * Schedules the upload of the cached proofs; keepPrevious false replaces a pending upload.
     */
    fun schedule(keepPrevious: Boolean = true)
}
