/*
 * Contract for turning a value of type T into a database proof row.
 */
package com.ixdetix.covidenz.room.proof.mapper

import com.ixdetix.covidenz.room.proof.Proof

interface ToDbProofMapper<T> {

    fun map(from: T): Proof

}
