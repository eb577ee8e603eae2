/*
 * Covers the camera flow from a decoded QR code to an uploaded proof, and the validity rules
 * CameraViewModel applies to signed certificates. The first test injects text into the ZXing
 * barcode view's result handler and then follows the screens by waiting for views to be shown. The
 * second test calls the view model directly and reads each ProofState it posts. Trust lists come
 * either from TrustListStandIn through CertificatesUpdateWorker or from a cache file written
 * beforehand.
 */
package com.ixdetix.covidenz.camera

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionStatusHolder
import com.ixdetix.stubs.BackendStandIn
import com.ixdetix.stubs.TrustListStandIn
import com.ixdetix.testing.AppTesting
import com.ixdetix.testing.AppTesting.app
import com.ixdetix.testing.AppTesting.waitFor
import com.ixdetix.testing.TestCertificates
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import se.digg.dgc.payload.v1.DigitalCovidCertificate

@RunWith(RobolectricTestRunner::class)
class CameraScanTest {

    /**
     * The camera's part: once the camera screen scans (CameraFragment's callback is on its barcode view), the
     * decoded text is handed to the view as its decoder thread hands it.
     */
    private fun scan(main: MainActivity, text: String) {
        // The barcode view's callback and result handler are private fields, so they are read by
        // reflection.
        fun field(name: String) = BarcodeView::class.java.getDeclaredField(name).apply { isAccessible = true }
        var view: BarcodeView? = null
        waitFor {
            view = main.findViewById<DecoratedBarcodeView?>(R.id.decorated_barcode_view)?.barcodeView
            // The wait covers both the view and its callback, so the result is only sent once
            // CameraFragment is listening.
            view?.let { field("callback").get(it) } != null
        }
        // The decode-succeeded message carries a QR result with no raw bytes or points, posted to
        // the view's handler as the decoder thread posts it.
        Message.obtain(field("resultHandler").get(view) as Handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
    }

    @Test
    fun `a scanned certificate is submitted and uploaded, a tampered one shows the signature error, a known one toasts`() {
        AppTesting.freshWorkManager()
        AppTesting.freshSnackbars()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the beep's speaker
        BackendStandIn(mapOf("operator" to "secret")).use { backend ->
            TrustListStandIn(TestCertificates.configuration()).use {
                val main = AppTesting.logIn("operator", "secret")
                NetworkConnectionStatusHolder.networkAvailable.value = false // the device is offline, whatever an earlier test left
                // The refresh runs at once through AppTesting, so the trust list is cached before
                // the first scan.
                AppTesting.runWork(CertificatesUpdateWorker::class.java)
                fun at(screenView: Int) = waitFor { main.findViewById<View>(screenView)?.isShown == true }
                fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()
                val certificate = TestCertificates.sign(TestCertificates.vaccination(dose = 2, of = 2))

                main.findViewById<View>(R.id.button_scan_qr).performClick()
                scan(main, certificate)
                // A valid certificate opens the form with its fields filled in, and the birth date
                // is shown as dd.MM.yyyy.
                at(R.id.submitBtn)
                assertEquals(listOf("Anna", "Eriksson", "12.08.1974", app.getString(R.string.vaccinated)),
                    listOf(R.id.nameEdtv, R.id.surnameEdtv, R.id.dateOfBirthEdtv, R.id.proofTypeEdtv).map(::text))
                main.findViewById<View>(R.id.submitBtn).performClick()
                at(R.id.button_scan_qr)
                // While offline, submitting only queues the upload and the snackbar says it is
                // delayed. The queued work is then run by hand.
                waitFor { text(com.google.android.material.R.id.snackbar_text) == app.getString(R.string.no_network_connection_upload_delayed) }
                waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("proof-upload").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
                AppTesting.runWork(ProofUploadingWorker::class.java)
                assertEquals("Eriksson", backend.proofs.single().get("lastName").asString)

                main.findViewById<View>(R.id.button_scan_qr).performClick()
                // Signed with a different key, the certificate fails verification, and the
                // signature error is reported as a toast.
                scan(main, TestCertificates.sign(TestCertificates.vaccination(dose = 2, of = 2), keyOf = TestCertificates.OTHER_DSC))
                waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_certificate_signature_invalid) }
                // The first certificate is already stored, so rescanning it returns to the scan
                // button and toasts the names instead of opening the form.
                scan(main, certificate)
                at(R.id.button_scan_qr)
                assertEquals(app.getString(R.string.proof_already_known, "Anna", "Eriksson"), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun `a proof is a complete vaccination or booster, a recovery valid after today or a negative test of the last 24 hours, else expired`() {
        File(app.cacheDir, "certificates.cache").writeText(TestCertificates.configuration()) // the trust list as a refresh left it
        AppTesting.storeToken("token")
        val viewModel = ViewModelProvider(AppTesting.start(Intent(app, MainActivity::class.java)) as MainActivity)[CameraViewModel::class.java]
        val states = mutableListOf<ProofState>()
        // observeForever records every state, and scan removes each one after it arrives, so
        // states holds at most the state being waited for.
        viewModel.proofState.observeForever { states += it }
        fun scan(certificate: DigitalCovidCertificate): String {
            viewModel.onScanCompleted(TestCertificates.sign(certificate))
            waitFor { states.size == 1 }
            // A Success is summarised by proof type and end of validity, an Error by its enum
            // name, and any other state as "known".
            return when (val state = states.removeAt(0)) {
                is ProofState.Success -> "${state.proof.proofType} to ${state.proof.validTo}"
                is ProofState.Error -> state.errorType.name
                else -> "known"
            }
        }
        val today = LocalDate.now()
        val hoursAgo = { hours: Long -> Instant.now().minus(hours, ChronoUnit.HOURS) }
        // The test day is the date 23 hours ago in the system zone. Near midnight that is
        // yesterday, and the expected end of validity follows that date.
        val testDay = hoursAgo(23).atZone(ZoneId.systemDefault()).toLocalDate()

        // Each expected entry pairs with the certificate in the same position. A 3 of 3
        // vaccination is a booster with no end, while 1 of 2 is expired. A recovery valid until
        // tomorrow ends tomorrow, but one valid only until today is expired. A test from 23 hours
        // ago is valid until the day after its test day, while one from 25 hours ago is expired,
        // and so is a detected result only 1 hour old.
        assertEquals(
            listOf("BOOSTER to null", "CERTIFICATE_EXPIRED", "RECOVERY to ${today.plusDays(1)}", "CERTIFICATE_EXPIRED",
                "TEST to ${testDay.plusDays(1)}", "CERTIFICATE_EXPIRED", "CERTIFICATE_EXPIRED"),
            listOf(
                TestCertificates.vaccination(dose = 3, of = 3), TestCertificates.vaccination(dose = 1, of = 2),
                TestCertificates.recovery(validUntil = today.plusDays(1)), TestCertificates.recovery(validUntil = today),
                TestCertificates.test(hoursAgo(23)), TestCertificates.test(hoursAgo(25)), TestCertificates.test(hoursAgo(1), DETECTED)
            ).map(::scan)
        )
    }

    private companion object {
        const val DETECTED = "260373001"
    }
}
