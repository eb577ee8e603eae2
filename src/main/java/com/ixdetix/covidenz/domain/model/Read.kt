/*
 * A BleConnectionState carrying text read; toString prefixes it with "Data Read".
 */
package com.ixdetix.covidenz.domain.model

class Read(
    val dataRead: String
): BleConnectionState() {
    override fun toString(): String {
        return "Data Read: $dataRead"
    }
}
