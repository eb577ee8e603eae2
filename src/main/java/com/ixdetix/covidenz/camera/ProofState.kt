/*
 * Outcome of checking one scanned code: an error kind, a new proof, or a known one.
 */
package com.ixdetix.covidenz.camera

import com.ixdetix.covidenz.domain.model.Proof

sealed class ProofState {
    class Error(val errorType: ErrorType) : ProofState()
    class Success(val proof: Proof): ProofState()
    class SuccessAlreadyKnown(val proof: Proof): ProofState()
}
