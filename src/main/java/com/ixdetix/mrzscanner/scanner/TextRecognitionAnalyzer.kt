package com.ixdetix.mrzscanner.scanner

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Reads the text of each camera frame with ML Kit's Latin text recognition and hands it to [onTextRecognized].
 * The recognizer is made when the first frame arrives.
 */
class TextRecognitionAnalyzer(private val onTextRecognized: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        // image!! throws when the proxy holds no media image. Failed recognitions pass no text on.
        // The image is closed on both success and failure, because no next frame is delivered
        // until it is.
        recognizer.process(InputImage.fromMediaImage(image.image!!, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { onTextRecognized(it.text) }
            .addOnCompleteListener { image.close() }
    }
}
