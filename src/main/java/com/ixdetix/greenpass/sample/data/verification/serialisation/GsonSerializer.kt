package com.ixdetix.greenpass.sample.data.verification.serialisation

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdetix.greenpass.sample.data.verification.model.Configuration
import com.ixdetix.greenpass.sample.data.verification.model.GreenPassportCertificate

object GsonSerializer {

    @JvmStatic
    private inline fun <reified T> serialize(gson: Gson, json: String): T =
        gson.fromJson(json, object : TypeToken<T>() {}.type)

    @JvmStatic
    fun serializeCertificates(
        gson: Gson,
        rawCertificates: String,
    ): List<GreenPassportCertificate> =
        gson.fromJson(rawCertificates, Array<GreenPassportCertificate>::class.java).toList()

    @JvmStatic
    fun deserializeCertificates(
        gson: Gson,
        certificates: List<GreenPassportCertificate>?,
    ): String =
        gson.toJson(certificates ?: emptyList<GreenPassportCertificate>())

    @JvmStatic
    fun deserializeValidationData(
        gson: Gson,
        validation: Configuration,
    ): String =
        gson.toJson(validation)

    @JvmStatic
    fun serializeValidationData(
        gson: Gson,
        json: String,
    ): Configuration =
        serialize(gson, json)
}
