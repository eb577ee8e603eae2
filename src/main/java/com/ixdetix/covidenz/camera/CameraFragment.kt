/*
 * Scans QR and Code 39 barcodes once camera permission is granted, passes each newly decoded text
 * to CameraViewModel, and reacts to the ProofState it posts back. A known proof shows a toast and
 * pops back, a new one navigates to the submit screen, and an error shows a toast. lastText is
 * shared by the scan callback and the error branch: it drops repeat decodes of the same text and
 * is cleared on error. The scanner preview is resumed and paused along with the fragment.
 */
package com.ixdetix.covidenz.camera

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.ixdetix.covidenz.ProofAlreadyKnownToast
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.databinding.FragmentCameraBinding
import com.ixdetix.covidenz.submit.toParcelable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment() {

    private val viewModel: CameraViewModel by viewModels()
    private val beepManager by lazy {
        BeepManager(requireActivity())
    }
    /**
     * Holds the last accepted scan text, so a code left in view is checked only once.
     */
    private var lastText = ""

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCameraBinding =
        FragmentCameraBinding.inflate(inflater, container, false)

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started; a denial does nothing, so the scanner never
     * starts.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCameraScan()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission is requested on each view creation; scanning begins only from the granted
        // callback above.
        requestPermissions.launch(Manifest.permission.CAMERA)
        viewModel.proofState.observe(viewLifecycleOwner) {
            when (it) {
                is ProofState.SuccessAlreadyKnown -> {
                    // The known proof is reported and the user goes back instead of resubmitting
                    // it.
                    ProofAlreadyKnownToast.show(it.proof, view.context)
                    findNavController().popBackStack()
                }
                is ProofState.Success -> {
                    findNavController().navigate(
                        CameraFragmentDirections.actionCameraFragmentToSubmitFragment(
                            it.proof.toParcelable()
                        )
                    )
                }
                is ProofState.Error -> {
                    // Clearing lastText lets the same code be scanned again after a failed check;
                    // otherwise the callback would drop it as a duplicate.
                    lastText = ""
                    Toast.makeText(requireContext(), getErrorMessage(it.errorType), Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun getErrorMessage(errorType: ErrorType): String {
        return when (errorType) {
            ErrorType.CERTIFICATE_EXPIRED -> getString(R.string.error_certificate_expired)
            ErrorType.INVALID_SIGNATURE -> getString(R.string.error_certificate_signature_invalid)
            ErrorType.UNKNOWN -> getString(R.string.error_generic)
        }
    }

    /**
     * Sets up continuous decoding for only the two listed formats, with autofocus and no laser
     * line or status text.
     */
    private fun startCameraScan() {
        val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        val cameraSettings = CameraSettings().apply {
            focusMode = CameraSettings.FocusMode.AUTO
            isAutoFocusEnabled = true
        }
        binding.decoratedBarcodeView.apply {
            barcodeView.decoderFactory = DefaultDecoderFactory(formats)
            decodeContinuous(barcodeCallback)
            statusView.text = ""
            viewFinder.setLaserVisibility(false)
            setCameraSettings(cameraSettings)
            barcodeView.framingRectSize = Size(3000, 3000)
        }
    }

    /**
     * Called for each decode while continuous mode is on; only a non-null text that differs from
     * the last one beeps and starts a check.
     */
    private val barcodeCallback: BarcodeCallback = BarcodeCallback { result ->
        if (result.text == null || result.text == lastText) {
            // prevent duplicate scans
            return@BarcodeCallback
        }
        lastText = result.text
        beepManager.playBeepSoundAndVibrate()
        viewModel.onScanCompleted(lastText)
        Log.d("BarcodeResult", lastText)
    }

    override fun onResume() {
        super.onResume()
        binding.decoratedBarcodeView.resume()
    }

    override fun onPause() {
        // The scanner is paused before the fragment's own pause runs.
        binding.decoratedBarcodeView.pause()
        super.onPause()
    }

}
