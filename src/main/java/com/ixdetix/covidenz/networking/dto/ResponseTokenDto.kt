/*
 * Gson reads the JSON key token into this property.
 */
package com.ixdetix.covidenz.networking.dto

import com.google.gson.annotations.SerializedName

data class ResponseTokenDto(
    @SerializedName("token")
    val token: String
)
