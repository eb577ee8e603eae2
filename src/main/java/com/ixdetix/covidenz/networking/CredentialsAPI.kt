/*
 * Retrofit interface declaring the login call, which posts credentials and returns a token
 * response.
 */
package com.ixdetix.covidenz.networking

import com.ixdetix.covidenz.domain.model.Credentials
import com.ixdetix.covidenz.networking.dto.ResponseTokenDto
import retrofit2.http.Body
import retrofit2.http.POST

interface CredentialsAPI {

    @POST("login")
    suspend fun logIn(@Body credentials: Credentials): ResponseTokenDto

}
