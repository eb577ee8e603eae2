/*
 * Implements the credentials repository by delegating login to the Retrofit API and returning only
 * the token field.
 */
package com.ixdetix.covidenz.networking

import com.ixdetix.covidenz.domain.model.Credentials
import com.ixdetix.covidenz.domain.repository.CredentialsRepository

class CredentialsRepositoryImpl(
    private val credentialsAPI: CredentialsAPI
) : CredentialsRepository {

    override suspend fun login(credentials: Credentials): String =
        credentialsAPI.logIn(credentials).token
}
