/*
 * Uploads unsynced user-log rows to a remote service and marks the accepted ones as synced.
 * WorkManager runs doWork off the main thread when a network is connected. The worker reads
 * unsynced rows, maps them to requests and posts them synchronously through Retrofit. After a
 * successful HTTP response, it updates every row except those the body lists as errors.
 */
package com.ixdetix.bless.licensing

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdetix.bless.db.BlessDatabaseImpl
import com.ixdetix.bless.db.entities.associativeString
import com.ixdetix.bless.db.entities.syncedCopy
import com.ixdetix.bless.licensing.api.UserLogApi
import com.ixdetix.bless.licensing.api.mapper.UserLogRequestMapper
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class SyncingWorker(private val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    companion object {

        /**
         * Asks WorkManager for a run about once a day, only while a network connection is
         * available.
         */
        fun scheduleDefaultSyncingWorker(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val periodicWork =
                PeriodicWorkRequest.Builder(SyncingWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .build()

            WorkManager.getInstance(context).enqueue(periodicWork)
        }
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://sync-service.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Initialized when the worker is constructed, which also builds the lazy Retrofit instance at
     * that moment.
     */
    private val api: UserLogApi = retrofit.create(UserLogApi::class.java)

    override fun doWork(): Result {
        try {
            val nonSyncedEntities = BlessDatabaseImpl.get(context).logUserDao().getAllNonSynced()

            if (nonSyncedEntities.isEmpty()) {
                return Result.success()
            }

            val userLogRequests = nonSyncedEntities.map { UserLogRequestMapper.fromUserEntity(it) }

            val res = api.updateUserLog(userLogRequests).execute()

            // An unsuccessful HTTP response leaves every row unsynced, and the run still returns
            // success.
            if (res.isSuccessful) {
                // Keys take the form id, a dash, then the date string, so a row with id 4 gets a
                // key starting "4-"; server error entries must match these strings through
                // toString.
                val updatedEntries =
                    nonSyncedEntities.map { it.syncedCopy() }.associateBy { it.associativeString() }
                        .toMutableMap()

                // Entries the server reported as errors stay unsynced
                res.body()?.errors?.forEach {
                    updatedEntries.remove(it.toString())
                }

                updatedEntries.values.forEach {
                    BlessDatabaseImpl.get(context).logUserDao().update(it)
                }
            }
        } catch (e: Exception) {
            return Result.failure()
        }

        return Result.success()
    }
}
