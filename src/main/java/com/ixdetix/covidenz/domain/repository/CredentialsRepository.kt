package com.ixdetix.covidenz.domain.repository

import com.ixdetix.covidenz.domain.model.Credentials

/**
 * The login result is the token that the other repositories take.
 */
interface CredentialsRepository {
    /**
     * Logs in with the given [credentials].
     * @return token acquired when login
     * */
    suspend fun login(credentials: Credentials): String
}
