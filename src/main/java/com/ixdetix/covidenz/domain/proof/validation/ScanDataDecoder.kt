/*
 * Declares how a scanned text payload becomes a Certificate; decoding suspends, so it must be
 * called from a coroutine.
 */
package com.ixdetix.covidenz.domain.proof.validation

import com.ixdetix.covidenz.domain.model.Certificate
import se.digg.dgc.payload.v1.DGCSchemaException
import java.io.IOException
import java.security.SignatureException
import java.security.cert.CertificateExpiredException

interface ScanDataDecoder {

    /**
     * Kotlin does not force callers to catch these exceptions, so each failure must be caught
     * explicitly.
     */
    @Throws(
        IOException::class,
        SignatureException::class,
        CertificateExpiredException::class,
        DGCSchemaException::class
    )
    suspend fun decode(scanData: String): Certificate
}
