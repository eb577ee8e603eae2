/*
 * Parses a JSON configuration string into a Configuration. parse first builds an intermediate DTO,
 * then replaces a missing certificate list with an empty one. Each entry of the "certificates"
 * array becomes a certificate whose kid is Base64-decoded to bytes, and the "rules" field is kept
 * as its JSON text.
 */
package com.ixdetix.greenpass.sample.data.verification

import androidx.annotation.VisibleForTesting
import com.ixdetix.greenpass.sample.data.verification.model.Configuration
import com.ixdetix.greenpass.sample.data.verification.model.ConfigurationDto
import com.ixdetix.greenpass.sample.data.verification.model.GreenPassportCertificate
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

class ConfigurationParser {

    private fun parseToDto(json: String): ConfigurationDto {
        val jsonObject = getJsonObjectFromResponse(json)

        return ConfigurationDto(
            certificates = getCertificatesFieldOrNull(jsonObject)?.run {
                (0 until length()).map { index ->
                    getJSONObject(index).run {
                        GreenPassportCertificate(
                            certificateType = getString("certificateType"),
                            country = getString("country"),
                            kid = Base64.getDecoder().decode(getString("kid")),
                            rawData = getString("rawData"),
                            signature = getString("signature"),
                            thumbprint = getString("thumbprint"),
                            timestamp = getString("timestamp")
                        )
                    }
                }
            },
            jsEvalRules = getJsRulesFieldOrNull(jsonObject)
        )
    }

    fun parse(json: String): Configuration {
        return parseToDto(json).run {
            Configuration(
                certificates.orEmpty(),
                jsEvalRules
            )
        }
    }

    @VisibleForTesting
    fun getJsonObjectFromResponse(json: String) = JSONObject(json)

    /**
     * Null when the key is absent or holds something other than an array.
     */
    private fun getCertificatesFieldOrNull(jsonObject: JSONObject) =
        jsonObject.opt("certificates") as? JSONArray

    /**
     * Any value type is turned into its string form, and an absent key gives null.
     */
    private fun getJsRulesFieldOrNull(jsonObject: JSONObject) =
        jsonObject.opt("rules")?.toString()
}
