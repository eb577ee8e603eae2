/*
 * Bridges the platform BLE ScanCallback to two lambdas. Single results and every entry of a batch
 * are converted into the library's ScanResult and handed to the result action, and error codes go
 * to the failure action. Once unregister clears both actions, further platform callbacks do
 * nothing.
 */
package com.ixdetix.bless.scan.internal

import android.bluetooth.le.ScanCallback
import com.ixdetix.bless.BluetoothDevice
import com.ixdetix.bless.scan.ScanResult

internal class AndroidScanCallback(
    onScanResultAction: (ScanResult) -> Unit,
    onScanFailedAction: (Int) -> Unit
) : ScanCallback() {
    private var onScanResultAction: ((ScanResult) -> Unit)? = onScanResultAction
    private var onScanFailedAction: ((Int) -> Unit)? = onScanFailedAction

    fun unregister() {
        onScanResultAction = null
        onScanFailedAction = null
    }

    override fun onScanFailed(errorCode: Int) {
        onScanFailedAction?.invoke(errorCode)
    }

    override fun onScanResult(callbackType: Int, result: android.bluetooth.le.ScanResult?) {
        if (result != null) onScanResult(result)
    }

    override fun onBatchScanResults(results: MutableList<android.bluetooth.le.ScanResult>?) {
        results?.forEach { onScanResult(it) }
    }

    private fun onScanResult(result: android.bluetooth.le.ScanResult) {
        // The timestamp is taken at conversion time. A missing scan record gives empty bytes and
        // an empty UUID list.
        val scanResult = ScanResult(
            BluetoothDevice(result.device.address, result.device.name),
            System.currentTimeMillis(),
            result.rssi,
            result.scanRecord?.bytes ?: byteArrayOf(),
            result.scanRecord?.serviceUuids?.map { it.uuid } ?: emptyList()
        )
        onScanResultAction?.invoke(scanResult)
    }
}
