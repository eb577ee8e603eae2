/*
 * Backs a manual proof entry form: it restores and saves the selected proof type through
 * lastSelectedProofTypeInteractor, turns scanned MRZ data into prefill values with recapitalized
 * names, and validates and submits the entered proof through the cached submit interactor.
 * Validation stops at the first failing field and posts one FormError, and then nothing is
 * submitted. After a submit call returns, proofSubmittedEvent reports whether the network was
 * available at that moment. All coroutines run in viewModelScope, so pending saves and submissions
 * are cancelled when the view model is cleared.
 */
package com.ixdetix.covidenz.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.interactor.CachedSubmitManualProofInteractor
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor
import com.ixdetix.covidenz.domain.interactor.LastSelectedProofTypeInteractor
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionStatusHolder
import com.ixdetix.mrzscanner.common.MrzData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ManualFormViewModel @Inject constructor(
    private val cachedSubmitManualProofInteractor: CachedSubmitManualProofInteractor,
    private val getLoginStatusInteractor: GetLoginStatusInteractor,
    private val lastSelectedProofTypeInteractor: LastSelectedProofTypeInteractor,
    private val selectableManualProofTypeMapper: SelectableManualProofTypeMapper
) : ViewModel() {

    /**
     * Epoch milliseconds read once when the view model is created, not on each access.
     */
    val maxDate = Date().time

    private val _formError = MutableLiveData<FormError>()
    val formError: LiveData<FormError>
        get() = _formError

    private val _proofSubmittedEvent = SingleLiveEvent<ProofSubmitted>()
    val proofSubmittedEvent: LiveData<ProofSubmitted>
        get() = _proofSubmittedEvent

    private val _selectedProofType = MutableLiveData<SelectableManualProofType>()
    val selectedProofType: LiveData<SelectableManualProofType>
        get() = _selectedProofType

    private val _extractedMrzData = SingleLiveEvent<PrefillData>()
    val extractedMrzData: LiveData<PrefillData>
        get() = _extractedMrzData

    init {
        viewModelScope.launch {
            // A null result leaves selectedProofType without a value, so observers receive nothing
            // until a type is chosen.
            lastSelectedProofTypeInteractor.retrieve()?.let {
                _selectedProofType.value = it
            }
        }
    }

    fun isLoggedIn(): Boolean {
        return getLoginStatusInteractor.execute()
    }

    fun scanDataReceived(mrzData: MrzData) {
        val name = capitalizeOnlyFirstLetter(mrzData.name)
        val surname = capitalizeOnlyFirstLetter(mrzData.surname)
        _extractedMrzData.value = PrefillData(name, surname, mrzData.date)
    }

    /**
     * Each word keeps only its first character uppercased, so "  ANNE-MARIE  SMITH " trims and
     * lowercases to "anne-marie  smith", splits into "anne-marie", "", "smith" and joins back as
     * "Anne-marie  Smith", with the empty piece preserving the double space.
     */
    private fun capitalizeOnlyFirstLetter(string: String): String {
        return string.trim().lowercase(Locale.ROOT).split(" ").joinToString(" ") {
            if (it.isNotEmpty()) {
                it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1)
            } else {
                it
            }
        }
    }

    /**
     * The value is set synchronously so the form updates at once, while persisting happens in the
     * background.
     */
    fun setProcessStatus(proofType: SelectableManualProofType) {
        _selectedProofType.value = proofType
        viewModelScope.launch {
            lastSelectedProofTypeInteractor.save(proofType)
        }
    }

    fun sendProof(
        surname: String,
        name: String,
        dateOfBirth: LocalDate,
        processDate: LocalDate,
        manualProofType: SelectableManualProofType?,
        vaccine: String,
        dosesReceived: String,
        dosesTotal: String
    ) {
        val isManualVaccination = manualProofType == SelectableManualProofType.MANUAL_VACCINATION
        if (isInputDataValid(surname, name, manualProofType, dosesReceived, dosesTotal, isManualVaccination)) {
            viewModelScope.launch {
                if (isManualVaccination) {
                    // Both toInt calls cannot throw here because isValidNumber already required
                    // digit strings that parse as Int.
                    cachedSubmitManualProofInteractor.executeManualVaccination(
                        name,
                        surname,
                        dateOfBirth,
                        processDate,
                        vaccine,
                        dosesReceived.toInt(),
                        dosesTotal.toInt(),
                    )
                } else {
                    // manualProofType is non-null at this point because isInputDataValid returns
                    // false for null.
                    cachedSubmitManualProofInteractor.execute(
                        name, surname, dateOfBirth,
                        selectableManualProofTypeMapper.mapToManualProofType(manualProofType!!)!!,
                        processDate
                    )
                }
                // The submitted event fires after the interactor call, as the form leaves (ending
                // this scope) on it. It reports connectivity, not whether the submission succeeded.
                notifyNetworkAvailable()
            }
        }
    }

    private fun isInputDataValid(
        surname: String,
        name: String,
        manualProofType: SelectableManualProofType?,
        dosesReceived: String,
        dosesTotal: String,
        isManualVaccination: Boolean
    ): Boolean {
        // Branches are checked in order and only the first match is reported; for example, with
        // both surname and name blank, only the surname error is posted. Dose fields are checked
        // only for manual vaccination.
        when {
            surname.isBlank() ->
                _formError.value = FormError(surnameIsEmpty = true)
            name.isBlank() ->
                _formError.value = FormError(nameIsEmpty = true)
            manualProofType == null ->
                _formError.value = FormError(proofNotSelected = true)
            isManualVaccination && !isValidNumber(dosesReceived) ->
                _formError.value = FormError(dosesReceivedNotInteger = true)
            isManualVaccination && !isValidNumber(dosesTotal) ->
                _formError.value = FormError(dosesTotalNotInteger = true)

            else -> {
                return true
            }
        }
        return false
    }

    /**
     * For example, "12" passes, "-1" fails the digit check and "99999999999" fails the parse.
     */
    private fun isValidNumber(string: String): Boolean {
        // The parse check is required because all() returns true for an empty string, and a
        // number too large for an Int could not be submitted.
        return string.all { it.isDigit() } && string.toIntOrNull() != null
    }

    /**
     * A null network status is reported as unavailable.
     */
    internal fun notifyNetworkAvailable() {
        _proofSubmittedEvent.value =
            ProofSubmitted(NetworkConnectionStatusHolder.networkAvailable.value ?: false)
    }
}
