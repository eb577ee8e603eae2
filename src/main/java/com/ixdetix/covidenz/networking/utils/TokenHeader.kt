package com.ixdetix.covidenz.networking.utils

/**
 * The Authorization header value for this token.
 */
fun String.buildTokenHeaderString() = "Bearer $this"
