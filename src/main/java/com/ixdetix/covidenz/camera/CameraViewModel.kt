/*
 * Turns a scanned string into a Proof and reports the outcome once as a ProofState.
 * onScanCompleted runs in viewModelScope: it trims the text, extracts a proof, and then checks
 * whether a record for it exists, posting SuccessAlreadyKnown or Success. Any exception is mapped
 * to an ErrorType and logged, so the fragment always receives one state per scan.
 */
package com.ixdetix.covidenz.camera

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.interactor.CheckRecordExistsInteractor
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.SignatureException
import java.security.cert.CertificateExpiredException
import javax.inject.Inject
import javax.validation.ValidationException
import kotlinx.coroutines.launch

@HiltViewModel
class CameraViewModel @Inject constructor(
    private val extractProofInteractor: ExtractProofInteractor,
    private val checkRecordExistsInteractor: CheckRecordExistsInteractor
) : ViewModel() {

    /**
     * Written only here; exposed below as read-only LiveData so observers cannot post states.
     */
    private val _cameraScreenState = SingleLiveEvent<ProofState>()
    val proofState: LiveData<ProofState> get() = _cameraScreenState

    fun onScanCompleted(text: String) {
        viewModelScope.launch {
            try {
                // Trimming drops surrounding whitespace before extraction.
                val proof = extractProofInteractor.perform(text.trim())
                val alreadyKnown = checkRecordExistsInteractor.execute(proof)
                if (alreadyKnown) {
                    // postValue is used because it may be called from any thread.
                    _cameraScreenState.postValue(ProofState.SuccessAlreadyKnown(proof))
                } else {
                    _cameraScreenState.postValue(ProofState.Success(proof))
                }
            } catch (certificateExpired: CertificateExpiredException) {
                _cameraScreenState.postValue(ProofState.Error(ErrorType.CERTIFICATE_EXPIRED))
                Log.e("CameraViewModel", certificateExpired.message ?: "")
            } catch (signatureException: SignatureException) {
                _cameraScreenState.postValue(ProofState.Error(ErrorType.INVALID_SIGNATURE))
                Log.e("CameraViewModel", signatureException.message ?: "")
            } catch (validationException: ValidationException) {
                _cameraScreenState.postValue(ProofState.Error(ErrorType.INVALID_SIGNATURE))
                Log.e("CameraViewModel", validationException.message ?: "")
            } catch (e: Exception) {
                _cameraScreenState.postValue(ProofState.Error(ErrorType.UNKNOWN))
                Log.e("CameraViewModel", e.message ?: "")
            }
        }
    }
}
