/*
 * Base class for interactors that need the stored session token; getToken throws
 * AuthenticationException instead of returning null.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.errors.AuthenticationException
import com.ixdetix.covidenz.domain.repository.SessionRepository

abstract class AuthenticatedInteractor(private val sessionRepository: SessionRepository) {
    fun getToken() = sessionRepository.getToken() ?: throw AuthenticationException()
    fun clearToken() = sessionRepository.delete()
}
