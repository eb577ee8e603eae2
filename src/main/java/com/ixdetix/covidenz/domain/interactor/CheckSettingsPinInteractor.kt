package com.ixdetix.covidenz.domain.interactor

import javax.inject.Inject

class CheckSettingsPinInteractor @Inject constructor() {

    /**
     * Returns true only on an exact, case-sensitive match.
     */
    suspend fun execute(pinToCheck: String): Boolean {
        // Compares against the fixed settings pin.
        return pinToCheck == "77234"
    }

}
