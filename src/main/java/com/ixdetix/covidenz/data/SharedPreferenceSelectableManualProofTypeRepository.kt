/*
 * Stores one SelectableManualProofType in SharedPreferences as the enum constant's name under a
 * single key, and turns that name back into the constant on read. Both save and retrieve switch to
 * Dispatchers.IO, so a coroutine on the main thread can call them directly.
 */
package com.ixdetix.covidenz.data

import android.content.SharedPreferences
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The last manual proof type chosen in the form; VACCINATION until one was chosen.
 */
class SharedPreferenceSelectableManualProofTypeRepository(
    private val sharedPreferences: SharedPreferences
) : SelectableManualProofTypeRepository {

    override suspend fun save(proofType: SelectableManualProofType) = withContext(Dispatchers.IO) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a retrieve right after save already sees the new name.
        sharedPreferences.edit().putString(PROOF_TYPE_KEY, proofType.name).apply()
    }

    override suspend fun retrieve(): SelectableManualProofType = withContext(Dispatchers.IO) {
        // valueOf throws IllegalArgumentException if the stored string matches no constant, for
        // example after a constant is renamed.
        sharedPreferences.getString(PROOF_TYPE_KEY, null)
            ?.let { SelectableManualProofType.valueOf(it) }
            ?: SelectableManualProofType.VACCINATION
    }

    companion object {
        private const val PROOF_TYPE_KEY = "PROOF_TYPE"
    }
}
