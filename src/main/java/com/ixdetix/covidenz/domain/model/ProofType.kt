/*
 * Proof categories stored on each Proof; ordinals don't match ManualProofType's.
 */
package com.ixdetix.covidenz.domain.model

enum class ProofType {
    TEST,
    POSITIVE_TEST,
    RECOVERY,
    VACCINATION,
    BOOSTER
}
