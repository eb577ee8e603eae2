/*
 * Turns a scanned certificate string into the domain Certificate in two steps. First the
 * green-pass decoder validates and parses the string, then the certificate mapper converts the
 * parsed passport.
 */
package com.ixdetix.covidenz.data.verification

import com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper
import com.ixdetix.covidenz.domain.model.Certificate
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder
import se.digg.dgc.payload.v1.DGCSchemaException
import java.io.IOException
import java.security.SignatureException
import java.security.cert.CertificateExpiredException

internal class CertificateScanDataValidator(
    private val greenPassportDecoder: com.ixdetix.greenpass.sample.domain.repository.ScanDataDecoder,
    private val certificateMapper: CovidGreenPassportToDomainCertificateMapper
) : ScanDataDecoder {

    @Throws(
        IOException::class,
        SignatureException::class,
        CertificateExpiredException::class,
        DGCSchemaException::class
    )
    override suspend fun decode(scanData: String): Certificate {
        val certificate = greenPassportDecoder.validateCertificate(scanData)
        return certificateMapper.map(certificate)
    }
}
