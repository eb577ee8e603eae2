/*
 * Same names as ProofType, but in a different order, so ordinals differ.
 */
package com.ixdetix.covidenz.domain.model

enum class ManualProofType {
    VACCINATION,
    BOOSTER,
    RECOVERY,
    TEST,
    POSITIVE_TEST
}
