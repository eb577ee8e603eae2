/*
 * Usage-log reply entry; toString renders it as id, a hyphen, then date.
 */
package com.ixdetix.bless.licensing.api.response

data class UserLogResponseDevices(val id: String, val date: String) {

    override fun toString(): String {
        return "$id-$date"
    }
}
