package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler
import javax.inject.Inject

/**
 * Schedules the update of the configuration of the service.
 */
class ScheduleUpdateConfigurationInteractor @Inject constructor(
    private val updateConfigurationScheduler: UpdateConfigurationScheduler
) {

    /**
     * Only asks the scheduler to plan the update; when and how it runs is up to the scheduler.
     */
    fun execute() = updateConfigurationScheduler.schedule()

}
