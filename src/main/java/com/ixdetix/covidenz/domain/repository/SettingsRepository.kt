/*
 * Keeps the scan location and scan person as strings; both getters return non-null values.
 */
package com.ixdetix.covidenz.domain.repository

interface SettingsRepository {
    fun setScanLocation(location: String)

    fun getScanLocation(): String

    fun setScanPerson(person: String)

    fun getScanPerson(): String

    fun clearSettings()
}
