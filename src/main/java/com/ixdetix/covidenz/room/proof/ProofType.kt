/*
 * Proof kinds stored in the database, each mapped to the domain ProofType when proofs are read.
 */
package com.ixdetix.covidenz.room.proof

enum class ProofType {
    TEST,
    POSITIVE_TEST,
    RECOVERY,
    VACCINATION,
    BOOSTER
}
