package com.ixdetix.greenpass.sample.domain.model

import java.time.LocalDate

/**
 * The certificate holder.
 */
data class Person(
    val givenName: String,
    val familyName: String,
    val dateOfBirth: LocalDate
)
