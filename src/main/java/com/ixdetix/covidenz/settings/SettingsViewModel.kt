/*
 * Connects the settings screen to SettingsInteractor. The scan values are read through getters and
 * saved in one call. Logout runs in viewModelScope and then signals completion through a
 * single-use event.
 */
package com.ixdetix.covidenz.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.interactor.SettingsInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val interactor: SettingsInteractor
) : ViewModel() {

    private val _logoutSuccess = SingleLiveEvent<Unit>()
    val logoutSuccess: LiveData<Unit> = _logoutSuccess

    /**
     * Each read asks the interactor again; nothing is cached here.
     */
    val scanLocation
        get() = interactor.getScanLocation()
    val scanPerson
        get() = interactor.getScanPerson()

    fun saveSettings(location: String, person: String) {
        interactor.saveSettings(location, person)
    }

    /**
     * The event is raised only after interactor.logout returns without throwing.
     */
    fun logout() = viewModelScope.launch {
        interactor.logout()
        _logoutSuccess.call()
    }

}
