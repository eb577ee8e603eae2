/*
 * Re-arms both background jobs whenever a broadcast arrives. Once Hilt has injected the two
 * scheduling interactors, onReceive schedules proof uploading first and configuration updating
 * second.
 */
package com.ixdetix.covidenc.worker

import android.content.Context
import android.content.Intent
import com.ixdetix.covidenz.domain.interactor.ScheduleUpdateConfigurationInteractor
import com.ixdetix.covidenz.domain.interactor.ScheduleUploadProofsInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BootScheduleReceiver : Hilt_BootScheduleReceiver() {

    @Inject
    lateinit var scheduleUpdateConfigurationInteractor: ScheduleUpdateConfigurationInteractor

    @Inject
    lateinit var scheduleUploadProofsInteractor: ScheduleUploadProofsInteractor

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class performs field injection here, so it must run before
        // either lateinit interactor is used.
        super.onReceive(context, intent)
        scheduleUploadProofsInteractor.execute()
        scheduleUpdateConfigurationInteractor.execute()
    }

}
