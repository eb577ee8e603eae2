/*
 * A closed set of outcomes: success, unauthorized, or an unknown error.
 */
package com.ixdetix.covidenz.domain.common

sealed interface Result {
    object success: Result
    object unauthorized: Result
    object unknownError: Result
}
