/*
 * Identifies a person by name, surname and date of birth, compared by value.
 */
package com.ixdetix.covidenz.domain.model

import java.time.LocalDate

data class Person(
    val name: String,
    val surname: String,
    val dateOfBirth: LocalDate
)
