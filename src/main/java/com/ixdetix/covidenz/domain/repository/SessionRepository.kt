package com.ixdetix.covidenz.domain.repository

interface SessionRepository {
    fun saveToken(token: String)

    /**
     * Returns a String, never null.
     */
    fun getToken(): String

    fun delete()
}
