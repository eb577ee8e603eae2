/*
 * Converts certificate lists and the validation configuration to and from JSON, using a Gson
 * instance passed in on each call, so the object holds no state of its own. Certificates are read
 * through an array class, since a generic List type would be erased.
 */
package com.ixdetix.greenpass.sample.data.verification.serialisation

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdetix.greenpass.sample.data.verification.model.Configuration
import com.ixdetix.greenpass.sample.data.verification.model.GreenPassportCertificate

object GsonSerializer {

    /**
     * The reified T lets the anonymous TypeToken subclass capture the full target type at each
     * inlined call site.
     */
    @JvmStatic
    private inline fun <reified T> deserialize(gson: Gson, json: String): T =
        gson.fromJson(json, object : TypeToken<T>() {}.type)

    @JvmStatic
    fun deserializeCertificates(
        gson: Gson,
        rawCertificates: String,
    ): List<GreenPassportCertificate> =
        gson.fromJson(rawCertificates, Array<GreenPassportCertificate>::class.java).toList()

    /**
     * A null list is written as an empty JSON array rather than as JSON null.
     */
    @JvmStatic
    fun serializeCertificates(
        gson: Gson,
        certificates: List<GreenPassportCertificate>?,
    ): String =
        gson.toJson(certificates ?: emptyList<GreenPassportCertificate>())

    @JvmStatic
    fun serializeValidationData(
        gson: Gson,
        validation: Configuration,
    ): String =
        gson.toJson(validation)

    @JvmStatic
    fun deserializeValidationData(
        gson: Gson,
        json: String,
    ): Configuration =
        deserialize(gson, json)
}
