package com.ixdetix.covidenz.domain.model

import java.time.Instant

/**
 * Data class for holding test data
 * @param timeOfTest = the time of a covid test
 * @param isPositive = if the test result was positive
 */
data class Test(val timeOfTest: Instant, val isPositive: Boolean)
