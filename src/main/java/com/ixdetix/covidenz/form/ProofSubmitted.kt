/*
 * Event payload recording whether the network was available after submission.
 */
package com.ixdetix.covidenz.form

data class ProofSubmitted(
    val wasNetworkAvailableOnSubmit: Boolean? = null,
)
