/*
 * Keeps a session token in a volatile in-memory field backed by private shared preferences, where
 * the value is stored after passing through SecurityUtils.encrypt. getToken serves the memory copy
 * first, and on a miss it loads the stored value, decrypts it and caches it.
 */
package com.ixdetix.covidenz.data.authentication

import android.content.Context
import android.content.SharedPreferences

import com.ixdetix.covidenz.domain.repository.SessionRepository
import com.ixdetix.covidenz.networking.utils.SecurityUtils

import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(context: Context) : SessionRepository {

    companion object {
        private const val SHARED_PREF_NAME = "TOKEN_PREFERENCES"
        private const val TOKEN_KEY = "TOKEN"
    }

    /**
     * Volatile so a token written on one thread is seen by readers on other threads.
     */
    @Volatile
    private var memoryToken: String? = null
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Memory is set before the preference write, so getToken returns the new token at once, even
     * before the asynchronous apply reaches storage.
     */
    override fun saveToken(token: String) {
        memoryToken = token
        // Encrypt token and store in shared preferences
        encryptedSharedPreferences.edit().putString(TOKEN_KEY, SecurityUtils.encrypt(token))
            .apply()

    }

    override fun getToken(): String? {
        return if (memoryToken == null) {
            //Read it from the shared prefs
            val token: String? =
                encryptedSharedPreferences.getString(TOKEN_KEY, null)
            // If nothing is stored, this stays null, so the next call reads storage again.
            memoryToken =
                token?.let { SecurityUtils.decrypt(token) } //Decrypt token when we retrieve it
            memoryToken
        } else {
            memoryToken
        }
    }

    /**
     * Both copies are cleared, so a later getToken returns null.
     */
    override fun delete() {
        memoryToken = null
        // Clear token
        encryptedSharedPreferences.edit().remove(TOKEN_KEY).apply()
    }
}
