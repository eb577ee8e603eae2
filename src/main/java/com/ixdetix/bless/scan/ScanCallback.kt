/*
 * Receives typed results and integer failure codes from one running scan.
 */
package com.ixdetix.bless.scan

interface ScanCallback<in T> {
    fun onScanResult(result: T)
    fun onScanFailed(errorCode: Int)
}
