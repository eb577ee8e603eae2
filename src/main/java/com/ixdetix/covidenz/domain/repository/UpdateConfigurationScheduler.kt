/*
 * Schedules configuration updates through a single call that takes no arguments and returns
 * nothing.
 */
package com.ixdetix.covidenz.domain.repository

interface UpdateConfigurationScheduler {
    fun schedule()
}
