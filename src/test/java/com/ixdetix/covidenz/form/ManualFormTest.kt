/*
 * Drives the manual entry form through MainActivity under Robolectric. Each test starts with a
 * stored token and saved scan location and person, presses the home screen's manual-entry button
 * and waits until the form's destination and fields exist. The helpers read views from that
 * activity and pick a status by calling the dropdown's item listener. They also gather every text
 * on screen so snackbar messages can be found. The tests check the proofs stored in Room and the
 * unique upload work, the per-field errors, and the prefill from MrzScanActivity, whose recognised
 * text is fed directly and whose result is handed back by hand.
 */
package com.ixdetix.covidenz.form

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.data.SettingsRepositoryImpl
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionStatusHolder
import com.ixdetix.covidenz.room.proof.ProofType
import com.ixdetix.mrzscanner.scanner.MrzScanActivity
import com.ixdetix.testing.AppTesting
import com.ixdetix.testing.AppTesting.app
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The manual form as the home screen opens it: status list, validation, the proof stored in Room with its upload
 * scheduled, and the prefill from an ID card's MRZ read by MrzScanActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ManualFormTest {

    /**
     * Set anew before each test by openForm; every helper reads its views from it, so none may run
     * before setup.
     */
    private lateinit var main: MainActivity

    @Before
    fun openForm() {
        // Drops a snackbar manager that an earlier test's activity may still hold; otherwise the
        // delayed-upload snackbar awaited in the first test would queue behind it and never appear
        // in texts().
        AppTesting.freshSnackbars()
        // A stored token is a session as a login leaves it, so MainActivity can be started
        // directly without going through the login screen.
        AppTesting.storeToken("token")
        // These are the values the first test expects in every stored proof's scanningLocation and
        // scanningPerson.
        SettingsRepositoryImpl(app.getSharedPreferences("settings.xml", Context.MODE_PRIVATE)).run {
            setScanLocation("Hall A")
            setScanPerson("Operator")
        }
        main = AppTesting.start(Intent(app, MainActivity::class.java)) as MainActivity
        enterManually()
    }

    private fun enterManually() {
        // The button exists only once the home fragment's view is inflated; clicking earlier would
        // fail on a null view.
        AppTesting.waitFor { main.findViewById<View>(R.id.button_enter_manually) != null }
        main.findViewById<View>(R.id.button_enter_manually).performClick()
        // Waiting on both the destination and the status field makes sure the form is inflated and
        // not just navigated to before any field is read.
        AppTesting.waitFor { destination() == R.id.manualFormFragment && main.findViewById<View>(R.id.spinner_status) != null }
    }

    /**
     * Id of the NavHostFragment controller's current destination, or null while the controller has
     * none.
     */
    private fun destination() =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    private fun text(id: Int, value: String) = view<EditText>(id).setText(value)
    /**
     * The layout's error as a string, or null when it shows none, so a cleared error compares
     * equal to null.
     */
    private fun error(id: Int) = view<TextInputLayout>(id).error?.toString()
    private fun send() = view<View>(R.id.button_send).performClick()

    /**
     * Setting the text does not select an item, so the dropdown's own item listener is called with
     * the position whose adapter item equals the label's string; first throws
     * NoSuchElementException when no item matches.
     */
    private fun pick(label: Int) {
        val status = view<AutoCompleteTextView>(R.id.spinner_status)
        val position = (0 until status.adapter.count).first { status.adapter.getItem(it) == main.getString(label) }
        status.onItemClickListener.onItemClick(null, status, position, position.toLong())
    }

    /**
     * Walks the view tree depth-first from the window's decor view and collects every TextView's
     * text, so a message such as a snackbar's can be found without knowing its id.
     */
    private fun texts(view: View = main.window.decorView): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun `a manual vaccination and a test are stored with the settings, their upload scheduled, the type remembered`() {
        // The form opens on the vaccinated status with the vaccine field hidden; choosing
        // manual_vaccinated is what reveals the field.
        assertEquals(main.getString(R.string.vaccinated), view<TextView>(R.id.spinner_status).text.toString())
        assertEquals(View.GONE, view<View>(R.id.til_vaccine).visibility)
        // With the network marked unavailable before sending, the app shows the delayed-upload
        // message that is awaited once the proof is stored.
        NetworkConnectionStatusHolder.networkAvailable.value = false

        pick(R.string.manual_vaccinated)
        assertEquals(View.VISIBLE, view<View>(R.id.til_vaccine).visibility)
        text(R.id.edit_surname, "Eriksson")
        text(R.id.edit_given_names, "Anna")
        // DatePicker months count from zero: month 7 is August, so dateOfBirth is expected as
        // 1974-08-12, and month 5 on the process date becomes validFrom 2021-06-01.
        view<DatePicker>(R.id.datepicker_birthdate).updateDate(1974, 7, 12)
        view<DatePicker>(R.id.datepicker_processdate).updateDate(2021, 5, 1)
        text(R.id.edit_vaccine, "Comirnaty")
        text(R.id.edit_doses_received, "2")
        text(R.id.edit_doses_total, "2")
        send()

        // Both conditions are checked because the return to the home screen can come before the
        // Room insert is readable by storedProofs.
        AppTesting.waitFor { destination() == R.id.homeFragment && AppTesting.storedProofs().isNotEmpty() }
        AppTesting.waitFor { main.getString(R.string.no_network_connection_upload_delayed) in texts() }
        // single fails unless exactly one proof was stored; the list compares the typed fields,
        // the settings from setup and the manual-entry flag in one assertion.
        with(AppTesting.storedProofs().single()) {
            assertEquals(listOf("Anna", "Eriksson", ProofType.VACCINATION, "Comirnaty", 2, 2, "Hall A", "Operator", true),
                listOf(name, surname, proofType, vaccinationId, receivedDoseNumber, totalAvailableDoseCount,
                    scanningLocation, scanningPerson, isManualEntry))
            assertEquals(LocalDate.of(1974, 8, 12), dateOfBirth)
            assertEquals(LocalDate.of(2021, 6, 1), validFrom)
        }
        // The upload is scheduled as unique work under this name even while offline; an entry
        // appearing is the proof of scheduling.
        AppTesting.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("proof-upload").get().isNotEmpty() }

        NetworkConnectionStatusHolder.networkAvailable.value = true
        enterManually()
        // Choosing tested hides the vaccine field and relabels the date picker with the tested
        // status date text.
        pick(R.string.tested)
        assertEquals(View.GONE, view<View>(R.id.til_vaccine).visibility)
        assertEquals(main.getString(R.string.tested_status_date), view<TextView>(R.id.textview_date_of_process).text)
        text(R.id.edit_surname, "Svensson")
        text(R.id.edit_given_names, "Per")
        send()
        // The first proof is still stored, since this test never runs the upload worker, so two
        // are expected.
        AppTesting.waitFor { destination() == R.id.homeFragment && AppTesting.storedProofs().size == 2 }
        // The test proof has no vaccine id and no dose number but still takes location and person
        // from the settings.
        with(AppTesting.storedProofs().single { it.surname == "Svensson" }) {
            assertEquals(listOf(ProofType.TEST, null, null, "Hall A", "Operator"),
                listOf(proofType, vaccinationId, receivedDoseNumber, scanningLocation, scanningPerson))
        }

        // Reopening shows tested, the type sent last, instead of the vaccinated status seen when
        // the form first opened.
        enterManually()
        assertEquals(main.getString(R.string.tested), view<TextView>(R.id.spinner_status).text.toString())
    }

    @Test
    fun `empty names, no status and doses that are not whole numbers are refused with their errors`() {
        val empty = main.getString(R.string.field_is_empty)
        // The empty surname is reported first; once it is filled its error clears and the given
        // names field reports the same message.
        send()
        assertEquals(empty, error(R.id.til_surname))
        text(R.id.edit_surname, "Eriksson")
        send()
        assertEquals(listOf(null, empty), listOf(error(R.id.til_surname), error(R.id.til_name)))
        text(R.id.edit_given_names, "Anna")
        // With no status left, the send is refused through a toast instead of a field error.
        view<TextView>(R.id.spinner_status).text = ""
        send()
        assertEquals(main.getString(R.string.invali_proof), ShadowToast.getTextOfLatestToast())

        pick(R.string.manual_vaccinated)
        // A decimal such as 1.5 counts as not a number, since doses must be whole.
        text(R.id.edit_doses_received, "1.5")
        send()
        assertEquals(main.getString(R.string.not_a_number), error(R.id.til_doses_received))
        // With a valid received count the error moves to the empty total field, which is reported
        // as not a number rather than as empty.
        text(R.id.edit_doses_received, "1")
        send()
        assertEquals(listOf(null, main.getString(R.string.not_a_number)),
            listOf(error(R.id.til_doses_received), error(R.id.til_doses_total)))

        // None of the refused sends leaves the form or stores a proof.
        assertEquals(R.id.manualFormFragment, destination())
        assertTrue(AppTesting.storedProofs().isEmpty())
    }

    @Test
    fun `scan ID fills name, surname and birth date from an MRZ read twice, text without one leaves the form`() {
        // The typed surname is there to show that a scan without an MRZ leaves the fields as they
        // were.
        text(R.id.edit_surname, "Typed")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        /** Feeds the recognised text twice; true if the scanner finished with its result by itself. */
        fun scan(text: String): Boolean {
            view<View>(R.id.scan_id).performClick()
            // Peeking keeps the started intent for nextStarted to build MrzScanActivity from, and
            // the request is kept to route the scanner's result back to the form.
            val request = shadowOf(main).peekNextStartedActivityForResult().intent
            val scanner = AppTesting.nextStarted() as MrzScanActivity
            // Runs what the scanner's start left on the main looper before any text is fed.
            shadowOf(Looper.getMainLooper()).idle()
            // The same text is fed twice because the parser confirms an MRZ only once it has been
            // read a second time, as MrzScannerTest shows.
            repeat(2) { scanner.onTextRecognized(text) }
            val finished = scanner.isFinishing
            // When no MRZ was confirmed the scanner is finished by hand, so that a result,
            // whatever it holds, still reaches the form.
            if (!finished) scanner.finish()
            // Robolectric does not pass a finished activity's result back by itself; receiveResult
            // delivers the scanner's result code and intent for the recorded request.
            shadowOf(main).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            return finished
        }

        // Text without MRZ lines does not finish the scanner; the form answers with the
        // cant_get_data toast and leaves its fields untouched.
        assertFalse(scan("IDENTITY CARD\nEriksson Anna Maria\n1974-08-12"))
        assertEquals(main.getString(R.string.cant_get_data), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Typed", ""),
            listOf(view<EditText>(R.id.edit_surname).text.toString(), view<EditText>(R.id.edit_given_names).text.toString()))

        // The same MRZ lines as in MrzScannerTest, with a trailing newline; once confirmed, the
        // scanner finishes itself.
        assertTrue(scan("IDENTITY CARD\nI<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO<<<<<<<<<<<6\n" +
            "ERIKSSON<<ANNA<MARIA<<<<<<<<<<\n"))
        // The MRZ's upper-case names arrive as Eriksson and Anna Maria, replacing the typed
        // surname, and the picker holds month 7, which is August counted from zero.
        assertEquals(listOf("Eriksson", "Anna Maria"),
            listOf(view<EditText>(R.id.edit_surname).text.toString(), view<EditText>(R.id.edit_given_names).text.toString()))
        with(view<DatePicker>(R.id.datepicker_birthdate)) { assertEquals(listOf(1974, 7, 12), listOf(year, month, dayOfMonth)) }
        assertTrue(main.getString(R.string.check_read_data) in texts())
    }
}
