/*
 * Declares scanning: one start delivers raw results, another maps each result through a
 * deserializer first, and stop is keyed by the callback.
 */
package com.ixdetix.bless.scan

interface BleScanner {
    @Throws(IllegalStateException::class)
    fun startScan(filter: ScanFilter, settings: ScanSettings, callback: ScanCallback<ScanResult>)

    @Throws(IllegalStateException::class)
    fun <T> startScan(filter: ScanFilter, settings: ScanSettings, deserializer: Deserializer<T>, callback: ScanCallback<T>)

    fun <T> stopScan(callback: ScanCallback<T>)
}
