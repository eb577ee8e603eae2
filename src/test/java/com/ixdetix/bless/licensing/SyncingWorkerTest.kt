/*
 * Runs SyncingWorker once by hand against the usage server opened here, then checks both sides:
 * the one request it posted and the rows Room still counts as unsynced. The insert, the worker run
 * and the read-back all happen on one background thread, and the test waits on that thread's
 * future.
 */
package com.ixdetix.bless.licensing

import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ixdetix.bless.db.BlessDatabaseImpl
import com.ixdetix.bless.db.entities.LoggedUserEntity
import com.ixdetix.stubs.UsageSyncStandIn
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The usage log and its sync, which run after a licence check passes: started here behind the check. */
@RunWith(RobolectricTestRunner::class)
class SyncingWorkerTest {

    @Test
    fun `the sync posts the unsynced usage rows, and rows the server refuses stay unsynced`() {
        val context = RuntimeEnvironment.getApplication()
        // Every executor runs its task inline on the calling thread. The progress and foreground
        // updaters throw, so a worker that reports either one fails the test.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, Executor { it.run() },
            WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        UsageSyncStandIn().use { server ->
            // Room refuses the main thread, as WorkManager runs workers on its own threads
            val unsynced = Executors.newSingleThreadExecutor().submit<List<LoggedUserEntity>> {
                val dao = BlessDatabaseImpl.get(context).logUserDao()
                dao.insert(LoggedUserEntity.create("user-1", context.packageName))
                SyncingWorker(context, parameters).doWork()
                dao.getAllNonSynced()
            }.get()

            // The row inserted before the sync is still unsynced afterwards, so the refused post
            // left it in place for a later run.
            assertEquals(listOf("user-1"), unsynced.map { it.userId })
            val request = server.requests.single()
            assertTrue(request, request.startsWith("POST /addUsageLog [{\"userId\":\"user-1\",\"packageName\":\"com.ixdetix.covidenz\""))
        }
    }
}
