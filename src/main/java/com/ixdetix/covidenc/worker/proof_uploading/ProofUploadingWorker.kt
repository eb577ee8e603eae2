/*
 * Uploads pending proofs in the background and maps the outcome to a WorkManager result: success
 * when nothing is left, retry when proofs remain, failure when authentication is rejected. The
 * upload, the remaining-proofs check and the marking all run inside one try, so an
 * AuthenticationException from any of them ends the job through the logout path.
 */
package com.ixdetix.covidenc.worker.proof_uploading

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.errors.AuthenticationException
import com.ixdetix.covidenz.domain.interactor.HasProofsToUploadInteractor
import com.ixdetix.covidenz.domain.interactor.LogoutInteractor
import com.ixdetix.covidenz.domain.interactor.MarkAllProofsAsFailedInteractor
import com.ixdetix.covidenz.domain.interactor.UploadProofsInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class ProofUploadingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val uploadProofsInteractor: UploadProofsInteractor,
    private val hasProofsToUploadInteractor: HasProofsToUploadInteractor,
    private val markAllProofsAsFailedInteractor: MarkAllProofsAsFailedInteractor,
    private val logoutInteractor: LogoutInteractor,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            uploadProofsInteractor.execute()
            val hasProofsToUpload = hasProofsToUploadInteractor.execute()
            logD(this, "Do we still have proofs to upload? : $hasProofsToUpload")
            return if (!hasProofsToUpload) {
                logD(this, "the Job is done successfully")
                Result.success()
            } else {
                logD(this, "Some proof were not uploaded. Mark them as failed and retry this job with the specified backoff")
                // Remaining proofs are marked failed before the retry is requested. After its
                // backoff delay, WorkManager reruns the whole job, which starts again with the
                // upload.
                markAllProofsAsFailedInteractor.execute()
                Result.retry()
            }
        } catch (e: AuthenticationException) {
            // Logout completes before the broadcast is sent. The TOKEN_CHANGED_FILTER intent
            // reaches only receivers registered with LocalBroadcastManager in this process, and
            // returning failure stops further retries.
            logoutInteractor.execute()
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("TOKEN_CHANGED_FILTER"))
            return Result.failure()
        }
    }
}
