/*
 * Maps a scan result to a caller type; null means skip it.
 */
package com.ixdetix.bless.scan

interface Deserializer<out T> {
    fun deserialize(scanResult: ScanResult): T?
}
