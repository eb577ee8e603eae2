/*
 * Registers the certificate-updating worker as a periodic WorkManager job that runs about every
 * three hours while a network connection is available. Each call builds a new request, enqueues it
 * under a fixed unique name, and then cancels any work still registered under a second, older
 * name.
 */
package com.ixdetix.covidenc.worker.certificates_updating

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler
import java.time.Duration

class UpdateConfigurationSchedulerImpl(private val context: Context) :
    UpdateConfigurationScheduler {

    companion object {
        private const val UNIQUE_WORK_NAME = "configuration-update"
        private const val BROKEN_UNIQUE_WORK_NAME = "certificates-update"
    }

    override fun schedule() {
        logD(this, "Scheduling one time job when network is available")
        val updateWorkRequest =
            PeriodicWorkRequest
                .Builder(CertificatesUpdateWorker::class.java, Duration.ofHours(3))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

        // KEEP leaves an already enqueued periodic job with this name untouched, so calling
        // schedule again does not reset its three-hour cycle or add a duplicate.
        val existingPolicy = ExistingPeriodicWorkPolicy.KEEP
        logD(this, "Enqueue unique work with unique work name $UNIQUE_WORK_NAME")
        WorkManager
            .getInstance(context)
            .apply {
                enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, existingPolicy, updateWorkRequest)
                // Remove the broken old update job
                cancelUniqueWork(BROKEN_UNIQUE_WORK_NAME)
            }
    }
}
