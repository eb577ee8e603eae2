package com.ixdetix.sunmil2sphone

import kotlinx.coroutines.flow.Flow

/**
 * A source of scanned QR-Codes, delivered as raw bytes.
 */
interface SunmiQrCodeScanner {
    /**
     * Elements may be null when a scan arrives without byte data.
     */
    fun listenQrCodes(): Flow<ByteArray?>
}
