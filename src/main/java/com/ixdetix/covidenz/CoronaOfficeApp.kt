package com.ixdetix.covidenz

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.ixdetix.covidenz.domain.interactor.ScheduleUpdateConfigurationInteractor
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * Hands WorkManager the Hilt worker factory, so the workers get their dependencies, and schedules
 * the trust-list refresh at start.
 */
@HiltAndroidApp
class CoronaOfficeApp : Hilt_CoronaOfficeApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var scheduleUpdateConfigurationInteractor: ScheduleUpdateConfigurationInteractor

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, which injects this class; called earlier, the lateinit
        // property would not be set yet.
        scheduleUpdateConfigurationInteractor.execute()
    }

    /**
     * Without the Hilt factory, workers would not receive their injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
