/*
 * Holds one test record with its issuer, facility, test names and type, result flag, and the
 * instant the test was taken.
 */
package com.ixdetix.greenpass.sample.domain.model

import java.time.Instant

data class CovidTest(
    val uid: String,
    val country: String,
    val certIssuer: String,
    val pcrTestName: String,
    val antigenTestName: String,
    val timeOfTest: Instant,
    val testingFacility: String,
    val isPositive: Boolean,
    val testType: String
)
