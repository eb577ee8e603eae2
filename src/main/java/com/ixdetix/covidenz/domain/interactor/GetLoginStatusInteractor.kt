package com.ixdetix.covidenz.domain.interactor

import com.ixdetix.covidenz.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Applies the logic of checking login status of the user.
 */
class GetLoginStatusInteractor @Inject constructor(
    private val sessionRepository: SessionRepository
) {

    /**
     * Logged in means only that a token is stored; its expiry is not checked.
     */
    fun execute() = sessionRepository.getToken() != null

}
