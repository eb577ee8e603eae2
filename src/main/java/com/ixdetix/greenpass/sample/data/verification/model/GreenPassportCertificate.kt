/*
 * Holds one signing certificate entry with its Base64-encoded body and can parse that body into an
 * X509Certificate. Equality and hashing are written by hand so that the kid bytes are compared by
 * content.
 */
package com.ixdetix.greenpass.sample.data.verification.model

import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64

data class GreenPassportCertificate(
    val certificateType: String,
    val country: String,
    val kid: ByteArray,
    val rawData: String,
    val signature: String,
    val thumbprint: String,
    val timestamp: String
) {

    /**
     * Decodes rawData with the basic Base64 decoder, which throws IllegalArgumentException on
     * malformed input, then parses the bytes as X.509, where a parse failure throws
     * CertificateException.
     */
    @Throws(CertificateException::class)
    fun toX509Certificate(): X509Certificate {
        val certDecoded = Base64.getDecoder().decode(rawData)
        val certFactory = CertificateFactory.getInstance("X.509")
        val certificate = certFactory.generateCertificate(ByteArrayInputStream(certDecoded))
        return certificate as X509Certificate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GreenPassportCertificate

        if (certificateType != other.certificateType) return false
        if (country != other.country) return false
        // Array == would compare references, so two copies of the same key id would count as
        // different.
        if (!kid.contentEquals(other.kid)) return false
        if (rawData != other.rawData) return false
        if (signature != other.signature) return false
        if (thumbprint != other.thumbprint) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = certificateType.hashCode()
        result = 31 * result + country.hashCode()
        // contentHashCode makes equal kid contents hash alike, which keeps hashing consistent with
        // equals.
        result = 31 * result + kid.contentHashCode()
        result = 31 * result + rawData.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + thumbprint.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
