package com.ixdetix.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixdetix.covidenz.CoronaOfficeApp
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.stubs.AndroidKeyStoreStandIn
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
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A session as a login leaves it: the token stored through the app's own session repository. */
    fun storeToken(token: String) {
        AndroidKeyStoreStandIn.install()
        SessionRepositoryImpl(app).saveToken(token)
    }

    /** Starts the launcher activity of the manifest. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity that the app asked for last, or returns null if it asked for none. */
    fun nextStarted(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
}
