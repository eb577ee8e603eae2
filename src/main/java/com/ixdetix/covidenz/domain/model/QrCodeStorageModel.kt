package com.ixdetix.covidenz.domain.model

import java.time.Instant

/**
 * A stored QR code together with the outcome of its check
 */
data class QrCodeStorageModel(
    val id: String,
    val qrCode: String,
    val successful: Boolean = true,
    val reason: String = "",
    val timestamp: Long = Instant.now().toEpochMilli()
)
