/*
 * Logs in through LoginActivity, started as the manifest's launcher, against BackendStandIn given
 * a single user. A refused password must show the error view, start no activity and store no
 * token; the right one must finish the login screen, start MainActivity and leave a token in the
 * session repository.
 */
package com.ixdetix.covidenz.login

import android.view.View
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.stubs.AndroidKeyStoreStandIn
import com.ixdetix.stubs.BackendStandIn
import com.ixdetix.testing.AppTesting
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun `a login refused by the backend stays, a right one stores the token and opens the main screen`() {
        // Installed before launching so the session repository can store the token a successful
        // login receives.
        AndroidKeyStoreStandIn.install()
        BackendStandIn(mapOf("operator" to "secret")).use {
            val login = AppTesting.launch() as LoginActivity
            val error = login.findViewById<View>(R.id.tv_login_error)
            fun logIn(user: String, secret: String) = AppTesting.submitLogin(login, user, secret)

            logIn("operator", "wrong")
            AppTesting.waitFor { error.visibility == View.VISIBLE }
            assertNull(AppTesting.nextStarted())
            assertNull(SessionRepositoryImpl(AppTesting.app).getToken())

            logIn("operator", "secret")
            AppTesting.waitFor { login.isFinishing }
            assertTrue(AppTesting.nextStarted() is MainActivity)
            assertNotNull(SessionRepositoryImpl(AppTesting.app).getToken())
        }
    }
}
