/*
 * Supplies signer certificates from the locally stored configuration, keeping only those whose
 * country matches and whose kid bytes equal the requested ones, each converted to X509.
 */
package com.ixdetix.greenpass.sample.data.verification

import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import java.security.cert.X509Certificate
import kotlinx.coroutines.runBlocking
import se.digg.dgc.signatures.CertificateProvider

class GreenPassportCertificateProvider(
    private val configurationRepository: ConfigurationRepository,
) : CertificateProvider {

    override fun getCertificates(country: String, kid: ByteArray): List<X509Certificate> =
        runBlocking {
            configurationRepository.getLocalCertificates()?.certificates.orEmpty()
        }
            .filter { certificate ->
                certificate.country == country && certificate.kid.contentEquals(kid)
            }
            .map { certificate ->
                certificate.toX509Certificate()
            }
}
