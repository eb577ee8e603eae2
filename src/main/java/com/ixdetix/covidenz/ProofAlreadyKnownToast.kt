package com.ixdetix.covidenz

import android.content.Context
import android.widget.Toast
import com.ixdetix.covidenz.domain.model.Proof

/**
 * Tells that the scanned person's proof is already recorded by the backend.
 */
object ProofAlreadyKnownToast {

    fun show(proof: Proof, context: Context) {
        // The string resource takes name then surname as its format arguments, in that order.
        Toast.makeText(
            context,
            context.getString(R.string.proof_already_known, proof.person.name, proof.person.surname),
            Toast.LENGTH_LONG
        ).show()
    }
}
