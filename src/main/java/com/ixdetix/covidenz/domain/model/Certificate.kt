/*
 * Holds one person's vaccinations, recoveries and tests, plus a booster flag.
 */
package com.ixdetix.covidenz.domain.model

data class Certificate(
    val person: Person,
    val vaccinations: List<Vaccine>,
    val recoveries: List<Recovery>,
    val tests: List<Test>,
    val isBoosted: Boolean
)
