package com.ixdetix.covidenz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the trust list when the main screen opens, so the first scan does not wait for it.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {

    fun loadConfiguration() {
        // Runs off the main thread and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            configurationRepository.getLocalCertificates()
        }
    }
}
