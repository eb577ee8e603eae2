/*
 * Asks for the camera permission when the activity is created, then binds a back-camera preview
 * and a text-recognition analysis to the activity's lifecycle. Each frame's text goes to
 * onTextRecognized. That method keeps the MRZ candidate PotentialMrzFinder picks out, feeds it to
 * MrzParserEngine, and finishes with the engine's result once the engine has one.
 */
package com.ixdetix.mrzscanner.scanner

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.ixdetix.camera.databinding.ActivityCameraBinding
import com.ixdetix.mrzscanner.common.MrzParserEngine
import com.ixdetix.mrzscanner.common.PotentialMrzFinder
import com.ixdetix.mrzscanner.common.logE

/**
 * Reads the MRZ of an ID card from the camera and returns it as MrzData under [MRZ_DATA_KEY] once two frames gave
 * the same read. Without the camera permission it finishes with no result.
 */
class MrzScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraBinding
    private val potentialMrzFinder = PotentialMrzFinder()
    private val mrzParserEngine = MrzParserEngine()

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startCamera() else finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is launched on every onCreate, so a recreated activity goes through the request
        // again before its camera starts.
        requestPermission.launch(Manifest.permission.CAMERA)
    }

    private fun startCamera() {
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The provider arrives asynchronously, and its listener runs on the main executor. If
            // binding fails, the error is only logged and the activity stays open without a
            // camera.
            cameraProviderFuture.addListener({
                try {
                    cameraProviderFuture.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview(), imageAnalysis())
                } catch (e: Exception) {
                    logE("Camera could not be started", e)
                }
            }, ContextCompat.getMainExecutor(this))
        } catch (e: IllegalStateException) {
            logE("CameraX could not be started", e)
        }
    }

    private fun preview() = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }

    /**
     * TextRecognitionAnalyzer closes each frame only when recognition completes, so this strategy
     * drops frames that arrive in the meantime instead of queueing stale ones.
     */
    private fun imageAnalysis() = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
        .also { it.setAnalyzer(ContextCompat.getMainExecutor(this), TextRecognitionAnalyzer(::onTextRecognized)) }

    /**
     * The text recognised in one camera frame, on the main thread.
     */
    fun onTextRecognized(text: String) {
        // A frame with no MRZ candidate returns here without touching the engine.
        val mrz = potentialMrzFinder.findMrz(text) ?: return
        mrzParserEngine.feedData(mrz)
        // The result stays null until the engine has one, and only then is the result set and the
        // activity finished.
        val mrzData = mrzParserEngine.getData() ?: return
        setResult(RESULT_OK, Intent().putExtra(MRZ_DATA_KEY, mrzData))
        finish()
    }

    companion object {
        /**
         * Callers read the MrzData extra under this key. MrzData is Serializable, which is what
         * lets putExtra take it.
         */
        const val MRZ_DATA_KEY = "intent_mz_data_key"
    }
}
