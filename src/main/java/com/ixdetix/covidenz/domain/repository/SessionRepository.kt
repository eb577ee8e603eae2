package com.ixdetix.covidenz.domain.repository

interface SessionRepository {
    fun saveToken(token: String)

    /**
     * Returns null when no token is stored.
     */
    fun getToken(): String?

    fun delete()
}
