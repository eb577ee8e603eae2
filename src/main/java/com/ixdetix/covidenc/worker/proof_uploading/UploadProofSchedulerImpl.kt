/*
 * Schedules one proof-upload run for when the device is connected. The run is keyed by a unique
 * work name, so at most one such job is pending, and the caller decides whether a queued job
 * survives or is replaced.
 */
package com.ixdetix.covidenc.worker.proof_uploading

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.repository.UploadProofScheduler

/**
 * This constant is private to the file, so it does not clash with the configuration scheduler's
 * constant of the same name.
 */
private const val UNIQUE_WORK_NAME = "proof-upload"

class UploadProofSchedulerImpl(private val context: Context) : UploadProofScheduler {

    override fun schedule(keepPrevious: Boolean) {
        logD(this, "Scheduling one time job when network is available")
        val uploadWorkRequest =
            OneTimeWorkRequest
                .Builder(ProofUploadingWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

        // Example: two schedule(true) calls while offline leave only the first request queued, and
        // a later schedule(false) cancels it and enqueues the new request.
        val existingPolicy =
            if (keepPrevious) ExistingWorkPolicy.KEEP
            else ExistingWorkPolicy.REPLACE
        logD(this, "Enqueue unique work with unique work name $UNIQUE_WORK_NAME. Existing policy: ${existingPolicy.name}")
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(UNIQUE_WORK_NAME, existingPolicy, uploadWorkRequest)
    }
}
