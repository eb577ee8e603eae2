/*
 * Stores the two scanning settings in SharedPreferences under fixed keys. Each getter turns a
 * missing entry into an empty string, and clearSettings removes both keys so the getters return
 * empty again.
 */
package com.ixdetix.covidenz.data

import android.content.SharedPreferences
import com.ixdetix.covidenz.domain.repository.SettingsRepository

/**
 * Scan location and scanning person, empty until set.
 */
class SettingsRepositoryImpl(private val sharedPreferences: SharedPreferences) : SettingsRepository {

    /**
     * apply writes to disk in the background, but the new value is visible to the getters at once.
     */
    override fun setScanLocation(location: String) =
        sharedPreferences.edit().putString(SCAN_LOCATION_KEY, location).apply()

    override fun getScanLocation(): String = sharedPreferences.getString(SCAN_LOCATION_KEY, null).orEmpty()

    override fun setScanPerson(person: String) =
        sharedPreferences.edit().putString(SCAN_PERSON_KEY, person).apply()

    override fun getScanPerson(): String = sharedPreferences.getString(SCAN_PERSON_KEY, null).orEmpty()

    override fun clearSettings() =
        sharedPreferences.edit().remove(SCAN_LOCATION_KEY).remove(SCAN_PERSON_KEY).apply()

    companion object {
        // The keys must stay the same, or values stored earlier read back as empty.
        private const val SCAN_LOCATION_KEY = "SCAN_LOCATION"
        private const val SCAN_PERSON_KEY = "SCAN_PERSON"
    }
}
