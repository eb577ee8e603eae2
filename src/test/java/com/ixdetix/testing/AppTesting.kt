package com.ixdetix.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.ixdetix.covidenz.CoronaOfficeApp
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.data.AppDatabase
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.covidenz.room.proof.Proof
import com.ixdetix.stubs.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as Android would under Robolectric: its Application, its activities started
 * from the intents the app itself sends, and its background work, waited for on the main looper.
 */
object AppTesting {

    val app: CoronaOfficeApp get() = RuntimeEnvironment.getApplication() as CoronaOfficeApp

    /** Runs the main looper until [condition] holds, while the app's own threads work. */
    fun waitFor(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        // After 15 seconds by default, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // A condition that already holds returns before any idling. Otherwise the main looper
            // runs, and the sleep lets the app's other threads progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A session as a login leaves it: the token stored through the app's own session repository. */
    fun storeToken(token: String) {
        // Installed before saving, because the session repository stores the token through the key
        // store.
        AndroidKeyStoreStandIn.install()
        SessionRepositoryImpl(app).saveToken(token)
    }

    /** Types the credentials into the login screen and presses its button. */
    fun submitLogin(login: Activity, user: String, password: String) {
        login.findViewById<EditText>(R.id.et_username).setText(user)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /** Logs in on the launcher's login screen (the backend stand-in must know the user) and returns the main screen. */
    fun logIn(user: String, password: String): MainActivity {
        AndroidKeyStoreStandIn.install()
        val login = launch()
        submitLogin(login, user, password)
        waitFor { login.isFinishing }
        return nextStarted() as MainActivity
    }

    /** The proofs in the app's Room database. */
    fun storedProofs(): List<Proof> = runBlocking(Dispatchers.IO) {
        // Opens its own database each call and closes it. Runs on IO, since Room refuses queries
        // on the main thread by default.
        AppDatabase.createDatabase(app).run { proofDao().getProofs().also { close() } }
    }

    /**
     * WorkManager is one per process, and the host runs every test in one: drops a WorkManager left by an
     * earlier test's Application, so that this one's app joins a fresh one (with its start's work again).
     */
    fun freshWorkManager() {
        // Each test gets a new Application, so a WorkManager holding another context was left by
        // an earlier test.
        if (WorkManagerImpl.getInstance(app).applicationContext !== app) {
            WorkManagerImpl.setDelegate(null)
            // the constraint trackers too, which watch the earlier app's network
            listOf(WorkManagerImpl::class.java to "sDefaultInstance", Trackers::class.java to "sInstance").forEach { (type, field) ->
                type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
            // Schedules the app's start work again, on the fresh WorkManager.
            app.scheduleUpdateConfigurationInteractor.execute()
        }
    }

    /**
     * Snackbars are shown one at a time by one manager per process: a snackbar that an earlier test's activity
     * left showing stays its current one (until the garbage collector drops it), and a new one waits behind it.
     */
    fun freshSnackbars() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

    /**
     * Runs one of the app's workers once under WorkManager, with no constraints: the network the
     * app's own requests wait for is the device's (e.g. the trust-list refresh or the proof upload).
     * A work that asks to be retried counts as run. Returns the work as it ended.
     */
    fun runWork(worker: Class<out ListenableWorker>): WorkInfo {
        val request = OneTimeWorkRequest.from(worker)
        val workManager = WorkManager.getInstance(app).apply { enqueue(request) }
        lateinit var work: WorkInfo
        waitFor {
            work = workManager.getWorkInfoById(request.id).get()
            // && binds before ||. A work that asked to retry is ENQUEUED again with
            // runAttemptCount above 0.
            work.state.isFinished || work.runAttemptCount > 0 && work.state == WorkInfo.State.ENQUEUED
        }
        return work
    }

    /** Starts the launcher activity of the manifest. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity that the app asked for last, or returns null if it asked for none. */
    fun nextStarted(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
}
