package com.ixdetix.greenpass.sample.domain.repository

import com.ixdetix.greenpass.sample.domain.model.CovidGreenPassport

/**
 * Both calls suspend. decode stops after the signature check, while validateCertificate also
 * applies the configured rules.
 */
interface ScanDataDecoder {

    /**
     * Decodes and verifies the signature of the scanned certificate.
     */
    suspend fun decode(scanData: String): CovidGreenPassport

    /**
     * Decodes the scanned certificate and checks it against the configured rules.
     */
    suspend fun validateCertificate(scanData: String): CovidGreenPassport
}
