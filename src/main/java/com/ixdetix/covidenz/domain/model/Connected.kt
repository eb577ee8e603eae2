/*
 * Stateless singleton connection state whose toString gives the fixed label Connected.
 */
package com.ixdetix.covidenz.domain.model

object Connected : BleConnectionState() {
    override fun toString(): String {
        return "Connected"
    }
}
