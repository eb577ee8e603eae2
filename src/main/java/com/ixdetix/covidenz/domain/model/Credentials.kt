package com.ixdetix.covidenz.domain.model

/**
 * Sent as the JSON body of the login request.
 */
data class Credentials(
    val username: String,
    val password: String
)
