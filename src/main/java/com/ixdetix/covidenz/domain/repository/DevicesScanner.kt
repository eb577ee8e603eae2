package com.ixdetix.covidenz.domain.repository

/**
 * Searching is started in a coroutine but stopped without one.
 */
interface DevicesScanner {
    /**
     * Starts searching for available devices.
     */
    suspend fun startSearch()

    /**
     * Stops searching for devices.
     */

    fun stopSearch()
}
