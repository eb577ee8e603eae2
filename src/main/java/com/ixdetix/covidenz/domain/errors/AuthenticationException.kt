/*
 * Thrown when an operation needs a session token but none is stored.
 */
package com.ixdetix.covidenz.domain.errors

class AuthenticationException: Exception("User is not authenticated")
