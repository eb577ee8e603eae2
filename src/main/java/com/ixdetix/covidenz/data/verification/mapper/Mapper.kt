/*
 * One-way conversion from F to T, implemented by each mapper in this package.
 */
package com.ixdetix.covidenz.data.verification.mapper

interface Mapper<F, T> {

    fun map(from: F): T
}
