/*
 * Sealed root of connection states, so a when over them can be exhaustive.
 */
package com.ixdetix.covidenz.domain.model

sealed class BleConnectionState
