/*
 * Four battery states, with NONE as one of the plain values.
 */
package com.ixdetix.covidenz.domain.model

enum class BatteryState {
    FULL,
    CHARGING,
    NOT_CHARGING,
    NONE
}
