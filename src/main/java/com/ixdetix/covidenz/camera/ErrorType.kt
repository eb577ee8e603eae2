/*
 * Failure kinds for a scan check, each shown as its own message.
 */
package com.ixdetix.covidenz.camera

enum class ErrorType {
    UNKNOWN,
    CERTIFICATE_EXPIRED,
    INVALID_SIGNATURE
}
