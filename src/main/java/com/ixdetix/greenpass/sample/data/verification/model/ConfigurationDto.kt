/*
 * Gson shape of the configuration JSON; "rules" maps to jsEvalRules, and either field may be null.
 */
package com.ixdetix.greenpass.sample.data.verification.model

import com.google.gson.annotations.SerializedName

data class ConfigurationDto(
    @SerializedName("certificates")
    val certificates: List<GreenPassportCertificate>?,
    @SerializedName("rules")
    val jsEvalRules: String?
)
