package com.ixdetix.mrzscanner.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Stand-in for the on-device text recognition (OCR, such as ML Kit's, which no registry here serves) that reads the
 * text of each camera frame for MrzScanActivity. Recognition is the device's part and is not rebuilt: this stand-in
 * recognises nothing and releases each frame; a run or test hands the text a device would recognise to
 * MrzScanActivity.onTextRecognized, where the real recognizer delivers it.
 */
class TextRecognitionAnalyzer(@Suppress("UNUSED_PARAMETER") onTextRecognized: (String) -> Unit) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) = image.close()
}
