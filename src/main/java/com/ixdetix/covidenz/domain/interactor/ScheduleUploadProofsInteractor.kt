package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.UploadProofScheduler
import javax.inject.Inject

/**
 * Schedules the uploading of proofs to the service.
 */
class ScheduleUploadProofsInteractor @Inject constructor(
    private val uploadProofScheduler: UploadProofScheduler
) {

    /**
     * Scheduling is handed to the scheduler; no upload runs inside this call.
     */
    fun execute() = uploadProofScheduler.schedule()

}
