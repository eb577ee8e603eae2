/*
 * Six proof kinds, including booster, positive test and manual vaccination.
 */
package com.ixdetix.covidenz.domain.model

enum class SelectableManualProofType {
    VACCINATION,
    BOOSTER,
    RECOVERY,
    TEST,
    POSITIVE_TEST,
    MANUAL_VACCINATION
}
