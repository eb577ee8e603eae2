/*
 * Backs the home screen. It turns QR payloads from the scanner into proof states, exposes upload
 * status and one-shot navigation events as LiveData, and passes login, PIN and upload requests to
 * interactors. Each scanned code goes through extraction and then a duplicate check, and ends as
 * one ProofState posted to externalQrProofState.
 */
package com.ixdetix.covidenz.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.camera.ErrorType
import com.ixdetix.covidenz.camera.ProofState
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.interactor.CheckRecordExistsInteractor
import com.ixdetix.covidenz.domain.interactor.CheckSettingsPinInteractor
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor
import com.ixdetix.covidenz.domain.interactor.GetUploadStatusInteractor
import com.ixdetix.covidenz.domain.interactor.RemoveFailedStatusesInteractor
import com.ixdetix.covidenz.domain.model.UploadStatus
import com.ixdetix.covidenz.domain.repository.UploadProofScheduler
import com.ixdetix.sunmil2sphone.SunmiQrCodeScanner
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.SignatureException
import java.security.cert.CertificateExpiredException
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getLoginStatusInteractor: GetLoginStatusInteractor,
    private val uploadProofScheduler: UploadProofScheduler,
    private val removeFailedStatusesInteractor: RemoveFailedStatusesInteractor,
    getUploadStatusInteractor: GetUploadStatusInteractor,
    private val qrCodeScanner: SunmiQrCodeScanner,
    internal val extractProofInteractor: ExtractProofInteractor,
    private val checkSettingsPinInteractor: CheckSettingsPinInteractor,
    internal val checkRecordExistsInteractor: CheckRecordExistsInteractor
) : ViewModel() {

    init {
        // The collection runs in viewModelScope, so codes are listened to for the ViewModel's
        // lifetime and listening stops when it is cleared.
        viewModelScope.launch {
            qrCodeScanner.listenQrCodes().onEach {
                // Null emissions carry no payload and are skipped without posting any state.
                it ?: return@onEach
                try {
                    val proof = extractProofInteractor.perform(String(it))
                    // A proof that is already stored yields SuccessAlreadyKnown instead of
                    // Success, so observers can tell a repeat scan from a new one.
                    val isAlreadyAdded = checkRecordExistsInteractor.execute(proof)
                    if (isAlreadyAdded) {
                        _externalQrProofState.postValue(ProofState.SuccessAlreadyKnown(proof))
                    } else {
                        _externalQrProofState.postValue(ProofState.Success(proof))
                    }

                } catch (ex: CertificateExpiredException) {
                    // Expired certificates and bad signatures are caught ahead of the generic
                    // Exception handler, which would otherwise report them as UNKNOWN.
                    _externalQrProofState.postValue(ProofState.Error(ErrorType.CERTIFICATE_EXPIRED))
                    Log.e("CameraViewModel", ex.message.orEmpty())
                } catch (ex: SignatureException) {
                    _externalQrProofState.postValue(ProofState.Error(ErrorType.INVALID_SIGNATURE))
                    Log.e("CameraViewModel", ex.message.orEmpty())
                } catch (ex: Exception) {
                    // Any other exception from extraction or the lookup becomes UNKNOWN, and the
                    // collector keeps running for later scans.
                    _externalQrProofState.postValue(ProofState.Error(ErrorType.UNKNOWN))
                    Log.e("CameraViewModel", ex.message.orEmpty())
                }
            }.collect()
        }

    }

    /**
     * postValue is used throughout, so states can be set from any thread and LiveData delivers
     * them on the main thread.
     */
    private val _externalQrProofState = SingleLiveEvent<ProofState>()
    val externalQrProofState: LiveData<ProofState> = _externalQrProofState

    val scheduledRecordsCount: LiveData<UploadStatus> = getUploadStatusInteractor.execute().asLiveData()

    private val _navTarget = SingleLiveEvent<NavTarget>()
    val navTarget: LiveData<NavTarget> = _navTarget

    fun isUserLoggedIn() = getLoginStatusInteractor.execute()

    /**
     * Navigation is posted as an event rather than performed here, so the fragment acts on
     * navTarget.
     */
    fun onScanClicked() {
        _navTarget.postValue(NavTarget.HomeToCamera)
    }

    fun onEnterManuallyClicked() {
        _navTarget.postValue(NavTarget.HomeToManualForm)
    }


    /**
     * Failed statuses are reset before scheduling, so the new work includes those records;
     * keepPrevious = false is handed to the scheduler.
     */
    fun uploadNow() {
        viewModelScope.launch {
            logD("Change all statuses as not failed and schedule a new upload work without keeping the previous one")
            removeFailedStatusesInteractor.execute()
            uploadProofScheduler.schedule(keepPrevious = false)
        }
    }

    /**
     * Suspends while the interactor checks the entered PIN.
     */
    suspend fun isSettingsPinCorrect(pin: String) = checkSettingsPinInteractor.execute(pin)

}
