/*
 * Background job that asks the configuration repository to refresh certificates when needed.
 * WorkManager creates it through Hilt assisted injection: it passes in the context and parameters,
 * and the repository comes from the dependency graph.
 */
package com.ixdetix.covidenc.worker.certificates_updating

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class CertificatesUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val configurationRepository: ConfigurationRepository,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        logD(this, "Updating Certificates")
        configurationRepository.updateCertificateIfNeeded()
        // Success is reported whenever the repository call returns, so WorkManager never retries
        // this run.
        return Result.success()
    }
}
