/*
 * A plain class, so two failures with equal text are still unequal.
 */
package com.ixdetix.covidenz.domain.model

class Failure(val errorDesc: String) : BleConnectionState() {
    override fun toString(): String {
        return "Failure : $errorDesc"
    }
}
