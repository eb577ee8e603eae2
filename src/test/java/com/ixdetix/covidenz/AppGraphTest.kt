package com.ixdetix.covidenz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker
import com.ixdetix.covidenz.camera.CameraViewModel
import com.ixdetix.covidenz.form.ManualFormViewModel
import com.ixdetix.covidenz.home.HomeViewModel
import com.ixdetix.covidenz.login.LoginViewModel
import com.ixdetix.covidenz.settings.SettingsViewModel
import com.ixdetix.covidenz.submit.SubmitViewModel
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application comes up with its Hilt component, which builds every view model and worker.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun `the component hands out each view model and worker`() {
        val app = RuntimeEnvironment.getApplication() as CoronaOfficeApp
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val viewModels = ViewModelProvider(activity)
        listOf<Class<out ViewModel>>(
            MainViewModel::class.java, LoginViewModel::class.java, HomeViewModel::class.java, CameraViewModel::class.java,
            ManualFormViewModel::class.java, SubmitViewModel::class.java, SettingsViewModel::class.java
        ).forEach { assertTrue(it.isInstance(viewModels[it])) }

        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        listOf<Class<out ListenableWorker>>(ProofUploadingWorker::class.java, CertificatesUpdateWorker::class.java).forEach {
            assertTrue(it.isInstance(app.workerFactory.createWorkerWithDefaultFallback(app, it.name, parameters)))
        }
    }
}
