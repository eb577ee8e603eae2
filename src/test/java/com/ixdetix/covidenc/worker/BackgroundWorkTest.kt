/*
 * Runs the app's background work end to end under Robolectric. It covers proofs from the manual
 * form uploaded by the unique "proof-upload" work, the "configuration-update" trust-list refresh,
 * and the boot broadcast that schedules both. Each test gets a fresh WorkManager before
 * MainActivity is set up, then drives view models taken from that activity. It polls with waitFor
 * until a work state, a LiveData value or a cache file matches. Work that needs the network is
 * held back until networkUp reports a validated network.
 */
package com.ixdetix.covidenc.worker

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.camera.CameraViewModel
import com.ixdetix.covidenz.camera.ProofState
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import com.ixdetix.covidenz.domain.model.UploadStatus
import com.ixdetix.covidenz.form.ManualFormViewModel
import com.ixdetix.covidenz.home.HomeViewModel
import com.ixdetix.covidenz.login.LoginActivity
import com.ixdetix.covidenz.login.LoginViewModel
import com.ixdetix.stubs.AndroidKeyStoreStandIn
import com.ixdetix.stubs.BackendStandIn
import com.ixdetix.stubs.TrustListStandIn
import com.ixdetix.testing.AppTesting
import com.ixdetix.testing.AppTesting.app
import com.ixdetix.testing.AppTesting.waitFor
import com.ixdetix.testing.TestCertificates
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The background work as the app joins WorkManager (its own instance, configured by CoronaOfficeApp
 * with the Hilt worker factory): the proof upload, the trust-list refresh and the boot receiver.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    /**
     * Property initializers and init run in source order, so the fresh WorkManager exists before
     * workManager and MainActivity below pick it up.
     */
    init {
        AppTesting.freshWorkManager()
    }

    private val workManager = WorkManager.getInstance(app)
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val models = ViewModelProvider(main)

    /**
     * Returns null while the name has no work, and also if it has more than one entry.
     */
    private fun work(name: String) = workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()

    /** The network the works wait for comes up (WorkManager asks for a validated one). */
    private fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Callbacks registered earlier are told directly, so existing listeners see the validated
        // network, not only later queries.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork, capabilities) }
    }

    private fun logIn(): String {
        models[LoginViewModel::class.java].login("operator", "secret")
        // The login completes asynchronously, so the token is polled for. It is returned for the
        // test that revokes it on the backend.
        waitFor { SessionRepositoryImpl(app).getToken() != null }
        return SessionRepositoryImpl(app).getToken()!!
    }

    private fun submitForm(name: String) = models[ManualFormViewModel::class.java].sendProof(
        "Eriksson", name, TestCertificates.BIRTH_DATE, LocalDate.now(), SelectableManualProofType.TEST, "", "", "")

    private fun uploadStatus(): () -> UploadStatus? {
        // An empty observer tied to the activity keeps the LiveData active, so the returned lambda
        // reads a value that follows the counts.
        val status = models[HomeViewModel::class.java].scheduledRecordsCount.apply { observe(main) {} }
        return { status.value }
    }

    @Test
    fun `proofs stored by the form are uploaded with the token once the network is up, and leave Room`() {
        AndroidKeyStoreStandIn.install()
        BackendStandIn(mapOf("operator" to "secret")).use { backend ->
            logIn()
            val status = uploadStatus()
            submitForm("Anna")
            submitForm("Karl")
            // Both proofs are stored and counted as waiting, with no failures, before any network
            // exists.
            waitFor { status() == UploadStatus(2, 0) }

            networkUp()
            waitFor { work("proof-upload")?.state == WorkInfo.State.SUCCEEDED }
            // The backend may receive the names in either order, hence the sort. Afterwards Room
            // holds none, so both counts drop to zero.
            assertEquals(listOf("Anna", "Karl"), backend.proofs.map { it.get("name").asString }.sorted())
            waitFor { status() == UploadStatus(0, 0) }
        }
    }

    @Test
    fun `a refused token is cleared and the proofs kept as failed for a retry, which without a token logs out`() {
        AndroidKeyStoreStandIn.install()
        BackendStandIn(mapOf("operator" to "secret")).use { backend ->
            backend.revoke(logIn())
            val status = uploadStatus()
            networkUp()
            submitForm("Anna")

            // The refused token turns the first attempt into a retry: the work is queued again
            // with one attempt counted, nothing reached the backend, and the stored token is gone.
            waitFor { work("proof-upload")?.let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } == true }
            assertTrue(backend.proofs.isEmpty())
            assertNull(SessionRepositoryImpl(app).getToken())
            // The proof now sits in the failed count (the second slot) rather than the waiting
            // one.
            waitFor { status() == UploadStatus(0, 1) }

            // Running the work again without a token ends it FAILED. MainActivity then finishes
            // and LoginActivity is started, and the proof moves back to the waiting count.
            models[HomeViewModel::class.java].uploadNow()
            waitFor { work("proof-upload")?.state == WorkInfo.State.FAILED }
            waitFor { main.isFinishing }
            assertTrue(AppTesting.nextStarted() is LoginActivity)
            waitFor { status() == UploadStatus(1, 0) }
        }
    }

    @Test
    fun `the refresh caches a changed trust list for the next scan, and refuses one that does not match its hash`() {
        // One signed two-of-two vaccination is scanned throughout, and its verdict shows which
        // trust list the camera used at each step.
        val certificate = TestCertificates.sign(TestCertificates.vaccination(2, 2))
        val camera = models[CameraViewModel::class.java]
        var scanned: ProofState? = null
        camera.proofState.observe(main) { scanned = it }
        fun scan(): ProofState {
            // Reset first, so waitFor sees this scan's state and not the previous one.
            scanned = null
            camera.onScanCompleted(certificate)
            waitFor { scanned != null }
            return scanned!!
        }
        val hashFile = File(app.cacheDir, "hash.cache")
        val accepting = TestCertificates.configuration()
        // Before the network is up no refresh has run and the scan is an error. Once it is up, the
        // refresh writes the served hash to hash.cache.
        TrustListStandIn(accepting).use { trustList ->
            assertTrue(scan() is ProofState.Error)

            networkUp()
            waitFor { hashFile.length() > 0 }
            assertEquals(trustList.hash, hashFile.readText())
            assertTrue(scan() is ProofState.Success)

            fun refresh() = assertEquals(WorkInfo.State.SUCCEEDED, AppTesting.runWork(CertificatesUpdateWorker::class.java).state)
            val rejecting = TestCertificates.configuration(TestCertificates.RULES_REJECTING)
            trustList.configuration = rejecting
            // The served hash no longer matches the served list, so the refresh must refuse it and
            // keep the accepting list's hash and verdict.
            trustList.hash = "0".repeat(64)
            refresh()
            assertEquals(TrustListStandIn.sha256(accepting), hashFile.readText())
            assertTrue(scan() is ProofState.Success)

            // publish serves the rejecting list with a matching hash, so this refresh replaces
            // certificates.cache and the same certificate is now refused.
            trustList.publish(rejecting)
            refresh()
            assertEquals(rejecting, File(app.cacheDir, "certificates.cache").readText())
            assertTrue(scan() is ProofState.Error)
        }
    }

    @Test
    fun `a boot broadcast reaches the manifest's receiver, which schedules both works and keeps those already queued`() {
        // Only ENQUEUED entries count. Their ids are compared, so a reschedule that replaced a
        // work would show up as a change.
        fun queued(name: String) =
            workManager.getWorkInfosForUniqueWork(name).get().filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id }
        fun boot() {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            // The broadcast is delivered through the main looper, which is idled so the manifest's
            // receiver runs before the checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelled first, so the boot's scheduling starts from an empty queue for both names.
        workManager.cancelUniqueWork("configuration-update").result.get()
        assertEquals(emptyList<Any>(), queued("proof-upload") + queued("configuration-update"))

        boot()
        waitFor { queued("proof-upload").size == 1 && queued("configuration-update").size == 1 }
        val scheduled = queued("proof-upload") + queued("configuration-update")
        // A second boot must keep the works already queued, so their ids stay the same.
        boot()
        assertEquals(scheduled, queued("proof-upload") + queued("configuration-update"))
    }
}
