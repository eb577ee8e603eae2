/*
 * Logs out by deleting the stored session, returning whatever delete returns.
 */
package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Applies the logic of user logout.
 */
class LogoutInteractor @Inject constructor(
    private val sessionRepository: SessionRepository
) {
    fun execute() = sessionRepository.delete()
}
