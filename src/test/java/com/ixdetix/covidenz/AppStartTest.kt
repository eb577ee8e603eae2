/*
 * Starts the app through AppTesting's launcher and checks where it routes. With no stored token it
 * goes to LoginActivity and schedules the trust-list refresh; with a token it reaches
 * MainActivity's home destination. It also checks how the main screen tracks network callbacks
 * through NetworkConnectionStatusHolder.
 */
package com.ixdetix.covidenz

import android.content.Intent
import android.net.ConnectivityManager
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.ixdetix.covidenz.login.LoginActivity
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionStatusHolder
import com.ixdetix.testing.AppTesting
import com.ixdetix.testing.AppTesting.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `without a token the launcher shows the login screen, and the trust-list refresh is scheduled`() {
        val activity = AppTesting.launch()

        assertTrue(activity is LoginActivity)
        assertNotNull(activity.findViewById(R.id.btn_login))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("configuration-update").get().size)
    }

    @Test
    fun `with a stored token the launcher goes on to the main screen and its home fragment`() {
        AppTesting.storeToken("token")

        // With a token, the launcher finishes itself and starts MainActivity, which is taken from
        // the next started activity.
        assertTrue(AppTesting.launch().isFinishing)
        val main = AppTesting.nextStarted() as MainActivity
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun `the main screen follows the network`() {
        AppTesting.storeToken("token")
        AppTesting.start(Intent(app, MainActivity::class.java))
        // A shadow network with id 1 is handed to every registered callback, as a connectivity
        // change would. The holder's LiveData must turn true on onAvailable and false on onLost;
        // it is polled because the update may arrive asynchronously.
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks

        callbacks.forEach { it.onAvailable(network) }
        AppTesting.waitFor { NetworkConnectionStatusHolder.networkAvailable.value == true }
        callbacks.forEach { it.onLost(network) }
        AppTesting.waitFor { NetworkConnectionStatusHolder.networkAvailable.value == false }
    }
}
