/*
 * Converts a green-pass test entry into the domain Test by copying the time of the test and
 * whether its result was positive.
 */
package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.covidenz.domain.model.Test
import com.ixdetix.greenpass.sample.domain.model.CovidTest

class GreenPassTestToDomainTestMapper : Mapper<CovidTest, Test> {

    override fun map(from: CovidTest): Test {
        return Test(
            timeOfTest = from.timeOfTest,
            isPositive = from.isPositive
        )
    }
}
