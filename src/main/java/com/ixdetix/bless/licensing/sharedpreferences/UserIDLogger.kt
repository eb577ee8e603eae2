/*
 * Keeps one randomly generated user ID in a private SharedPreferences file. userId is null until
 * generateUserId has run, and hasUserId reports whether an ID is already stored.
 */
package com.ixdetix.bless.licensing.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class UserIDLogger(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    val userId: String?
        get() = sharedPreferences.getString(SHARED_PREFERENCE_USER_ID, null)

    companion object {

        private const val SHARED_PREFERENCE_NAME = "LICENSE_USER_LOGGER"
        private const val SHARED_PREFERENCE_USER_ID = "LICENSE_USER_ID"
    }

    /**
     * Writes a UUID only when no ID is stored, so repeated calls keep the first one; apply()
     * updates memory at once and writes to disk asynchronously.
     */
    fun generateUserId() {
        if (!sharedPreferences.contains(SHARED_PREFERENCE_USER_ID)) {
            sharedPreferences
                .edit()
                .putString(SHARED_PREFERENCE_USER_ID, UUID.randomUUID().toString())
                .apply()
        }
    }

    fun hasUserId(): Boolean {
        return sharedPreferences.contains(SHARED_PREFERENCE_USER_ID)
    }
}
