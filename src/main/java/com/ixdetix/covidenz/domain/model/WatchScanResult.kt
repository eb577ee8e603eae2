/*
 * Couples an Int result code with an optional ScanResult, which defaults to null.
 */
package com.ixdetix.covidenz.domain.model

data class WatchScanResult (
    val result: Int,
    val scanResult: ScanResult? = null) {

    companion object{
        const val SUCCESS_CODE = 0
        const val CERTIFICATE_EXPIRED = 1
        const val SCHEMA_ERROR = 2
        const val IO_ERROR = 3
        const val INAPPROPRIATE_LINK = 4

        /**
         * Shortcut for success: code 0 paired with the given ScanResult.
         */
        fun success(scanResult: ScanResult) : WatchScanResult {
            return WatchScanResult(SUCCESS_CODE, scanResult)
        }
    }
}
