/*
 * Holds the certificates and the optional rules script used for verification.
 */
package com.ixdetix.greenpass.sample.data.verification.model

data class Configuration(
    val certificates: List<GreenPassportCertificate>,
    val jsEvaluationString: String?
)
