/*
 * Logs in by exchanging Credentials for a token and storing that token in SessionRepository.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.model.Credentials
import com.ixdetix.covidenz.domain.repository.CredentialsRepository
import com.ixdetix.covidenz.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Applies the logic of performing the user authorization.
 */
class LoginInteractor @Inject constructor(
    private val credentialsRepository: CredentialsRepository,
    private val sessionRepository: SessionRepository
) {
    suspend fun execute(credentials: Credentials) {
        // If login throws, saveToken is never reached, so no token is stored.
        val token = credentialsRepository.login(credentials)
        sessionRepository.saveToken(token)
    }
}
