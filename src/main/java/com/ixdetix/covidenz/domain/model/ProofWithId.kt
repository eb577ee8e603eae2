/*
 * Pairs a Proof with a Long id, keeping both together.
 */
package com.ixdetix.covidenz.domain.model

data class ProofWithId(
    val id: Long,
    val proof: Proof
)
