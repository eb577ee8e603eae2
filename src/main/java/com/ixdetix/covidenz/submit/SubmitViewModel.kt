/*
 * Turns a parcelable proof from the UI into a domain Proof and hands it to the cached submit
 * interactor on the IO dispatcher, inside the view model's coroutine scope. Before submitting, it
 * publishes a one-shot event saying whether the network was available at that moment, read from
 * the shared connection status holder, so observers can react to an offline submission. The
 * submission runs either way.
 */
package com.ixdetix.covidenz.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.interactor.CachedSubmitProofInteractor
import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionStatusHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubmitViewModel @Inject constructor(
    internal val cachedSubmitProofInteractor: CachedSubmitProofInteractor
) : ViewModel() {

    private val _networkAvailableOnSubmit = SingleLiveEvent<Boolean>()
    val networkAvailableOnSubmit: LiveData<Boolean> get() = _networkAvailableOnSubmit

    fun submit(pProof: ParcelableProof) {
        // A null status, meaning connectivity is not yet known, counts as offline.
        val networkAvailable = NetworkConnectionStatusHolder.networkAvailable.value ?: false
        // The event is posted before the submission starts and does not gate it, so a false value
        // still goes on to doSubmit.
        _networkAvailableOnSubmit.postValue(networkAvailable)
        doSubmit(pProof)
    }

    private fun doSubmit(pProof: ParcelableProof) {
        viewModelScope.launch {
            val proof = Proof(
                person = Person(
                    pProof.person.name,
                    pProof.person.surname,
                    pProof.person.dateOfBirth
                ),
                proofType = pProof.proofType,
                scanDateTime = pProof.scanDate,
                validFrom = pProof.validFrom,
                validTo = pProof.validTo,
                isManualEntry = pProof.isManualEntry,
                scanningLocation = pProof.scanningLocation,
                scanningPerson = pProof.scanningPerson,
                receivedDoseNumber = pProof.receivedDoseNumber,
                totalAvailableDoseCount = pProof.totalAvailableDoseCount,
                vaccinationId = pProof.vaccinationId,
            )
            // The interactor runs off the main thread, and because it is launched in
            // viewModelScope it is cancelled when the view model is cleared.
            withContext(Dispatchers.IO) {
                cachedSubmitProofInteractor.execute(proof)
            }
        }
    }

}
