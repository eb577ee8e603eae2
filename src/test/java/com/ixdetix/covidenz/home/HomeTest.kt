/*
 * Exercises the home screen of MainActivity under Robolectric: scanning through the broadcast a
 * hardware scanner sends, the upload status icon and dialog, and the PIN-guarded settings with
 * logout. Every instance resets WorkManager to this test's application and writes the certificate
 * configuration into the cache before any activity starts. Tests either log in through
 * BackendStandIn or start from a stored token, and they move between screens by waiting until a
 * view of the next screen is shown. scanAndSubmit leaves one proof stored, which the upload and
 * settings tests then build on.
 */
package com.ixdetix.covidenz.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.covidenz.login.LoginActivity
import com.ixdetix.stubs.BackendStandIn
import com.ixdetix.testing.AppTesting
import com.ixdetix.testing.AppTesting.app
import com.ixdetix.testing.AppTesting.waitFor
import com.ixdetix.testing.TestCertificates
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit makes a new instance for each test, so this runs before every test and ahead of any
     * activity start, letting the app's work join a WorkManager bound to this test's application.
     */
    init {
        AppTesting.freshWorkManager()
        File(app.cacheDir, "certificates.cache").writeText(TestCertificates.configuration()) // as a trust-list refresh leaves it
    }

    private lateinit var main: MainActivity
    /**
     * A 2-of-2 vaccination signed with the trusted key: the first scan stores it, and a later scan
     * of the same string is reported as already known.
     */
    private val certificate = TestCertificates.sign(TestCertificates.vaccination(dose = 2, of = 2))

    private fun mainScreen(): MainActivity {
        AppTesting.storeToken("token")
        return AppTesting.start(Intent(app, MainActivity::class.java)) as MainActivity
    }

    /**
     * isShown also requires every ancestor to be visible, so a view that exists inside a hidden
     * layout does not count as being on that screen.
     */
    private fun at(screenView: Int) = waitFor { main.findViewById<View>(screenView)?.isShown == true }
    private fun click(view: Int) = main.findViewById<View>(view).performClick()
    private fun text(view: Int) = main.findViewById<TextView>(view).text.toString()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The toast shadow is reset after a match so that the next check cannot be satisfied by the
     * same toast.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }.also { ShadowToast.reset() }

    /** The Sunmi scanner's part: the broadcast of the scanned bytes it sends. */
    private fun scanner(text: String) = app.sendBroadcast(
        Intent("com.ixdetix.covidenzcheck.ACTION_DATA_CODE_RECEIVED").putExtra("source_byte", text.toByteArray()))

    /**
     * Expects the submit screen to show the certificate's given name, submits it, and returns once
     * the scan button is shown again.
     */
    private fun scanAndSubmit() {
        at(R.id.button_scan_qr)
        scanner(certificate)
        at(R.id.submitBtn)
        assertEquals("Anna", text(R.id.nameEdtv))
        click(R.id.submitBtn)
        at(R.id.button_scan_qr)
    }

    @Test
    fun `the scanner broadcast opens the submit screen, a known certificate toasts, expired, tampered and unreadable ones show their errors`() {
        // Here the login goes through the backend, which knows this one user; in the next test,
        // started from a stored token alone, the same upload fails.
        BackendStandIn(mapOf("operator" to "secret")).use {
            main = AppTesting.logIn("operator", "secret")
            scanAndSubmit()
            // The upload worker is run once before the same certificate is scanned again, which is
            // then expected to toast that the proof is already known.
            AppTesting.runWork(ProofUploadingWorker::class.java)

            scanner(certificate)
            toast(app.getString(R.string.proof_already_known, "Anna", "Eriksson"))
            // A 1-of-2 dose is expected to be refused as expired, and the 2-of-2 payload signed
            // with OTHER_DSC's key as having an invalid signature.
            scanner(TestCertificates.sign(TestCertificates.vaccination(dose = 1, of = 2)))
            toast(app.getString(R.string.error_certificate_expired))
            scanner(TestCertificates.sign(TestCertificates.vaccination(dose = 2, of = 2), keyOf = TestCertificates.OTHER_DSC))
            toast(app.getString(R.string.error_certificate_signature_invalid))
            // Bytes that are no certificate at all get the generic error.
            scanner("not a certificate")
            toast(app.getString(R.string.error_generic))
        }
    }

    @Test
    fun `the status icon and dialog follow the waiting and failed proofs, upload now clears the failures and replaces the upload`() {
        main = mainScreen()
        // Each poll advances the main looper by a second, because the icon changes at most once a
        // second, then compares the resource the drawable was created from.
        fun icon(drawable: Int) = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the icon changes at most once a second
            shadowOf(main.findViewById<ImageView>(R.id.status_icon).drawable).createdFromResId == drawable
        }
        fun upload() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("proof-upload").get().single()
        // Title, message and the negative button's text if shown, else null, all as strings so
        // they compare with getString values.
        fun shown() = dialog().run {
            listOf(findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text, findViewById<TextView>(android.R.id.message)!!.text,
                getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.isShown }?.text).map { it?.toString() }
        }

        scanAndSubmit()
        // One waiting proof shows the processing icon and a dialog without an upload-now button.
        icon(R.drawable.ic_processing)
        click(R.id.upload_status)
        assertEquals(listOf(app.getString(R.string.entries_uploading_status),
            app.getString(R.string.number_of_entries_waitin_to_be_uploaded, 1), null), shown())

        AppTesting.runWork(ProofUploadingWorker::class.java) // no backend here: the upload fails
        // The failed entry turns the icon to error and adds upload now as the dialog's negative
        // button.
        icon(R.drawable.ic_error)
        assertEquals(listOf(app.getString(R.string.some_entries_failed), app.getString(R.string.number_of_failed_entries, 1),
            app.getString(R.string.upload_now)), shown())
        // The id of the scheduled unique upload is kept to show that upload now replaces it with
        // new work instead of keeping it.
        val scheduled = upload().id
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        icon(R.drawable.ic_processing)
        assertNotEquals(scheduled, upload().id)
        // The replacing work waits enqueued, and the icon shows processing again now that the
        // failures are cleared.
        assertEquals(WorkInfo.State.ENQUEUED, upload().state)
    }

    @Test
    fun `settings open behind the PIN, their location and person go into later proofs, and logging out clears all`() {
        main = mainScreen()
        // Opens the PIN dialog from the settings button and confirms it with the given PIN.
        fun settings(pin: String) {
            click(R.id.btn_settings)
            dialog().findViewById<EditText>(R.id.et_pin)!!.setText(pin)
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        // A wrong PIN toasts and leaves the home screen shown.
        settings("12345")
        toast(app.getString(R.string.wrong_pin))
        assertTrue(main.findViewById<View>(R.id.button_scan_qr).isShown)
        settings("77234")
        // Settings are recognised by their logout button being shown.
        at(R.id.btn_logout)
        main.findViewById<EditText>(R.id.edit_sc_location).setText("Gate 2")
        main.findViewById<EditText>(R.id.edit_sc_name).setText("Eva")
        click(R.id.btn_save)
        scanAndSubmit()
        waitFor { AppTesting.storedProofs().isNotEmpty() }
        // The location and person saved in settings replace the ones used for proofs scanned
        // afterwards.
        assertEquals("Gate 2" to "Eva", AppTesting.storedProofs().single().let { it.scanningLocation to it.scanningPerson })

        settings("77234")
        at(R.id.btn_logout)
        // Opening settings again shows the saved location.
        assertEquals("Gate 2", text(R.id.edit_sc_location))
        click(R.id.btn_logout)
        assertEquals(app.getString(R.string.logout_description), dialog().findViewById<TextView>(android.R.id.message)!!.text)
        // Confirming logout finishes the main screen, starts LoginActivity and clears the token,
        // the stored proofs and every key in the settings preferences.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { main.isFinishing }
        assertTrue(AppTesting.nextStarted() is LoginActivity)
        assertNull(SessionRepositoryImpl(app).getToken())
        assertEquals(emptyList<Any>(), AppTesting.storedProofs())
        assertEquals(emptyMap<String, Any>(), app.getSharedPreferences("settings.xml", Context.MODE_PRIVATE).all)
    }
}
