/*
 * Retrofit endpoints that post a proof with an Authorization header; both return the raw Response
 * so that callers decide from the HTTP status.
 */
package com.ixdetix.covidenz.networking

import com.ixdetix.covidenz.networking.dto.ProofDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ProofApi {

    /**
     * The body is typed Any? because only the status is used.
     */
    @POST("checkRecordExists")
    suspend fun checkRecordExists(
        @Header("Authorization") tokenHeader: String,
        @Body proofDto: ProofDto
    ): Response<Any?>

    @POST("addEntranceLogs")
    suspend fun sendProof(
        @Header("Authorization") tokenHeader: String,
        @Body proofDto: ProofDto
    ): Response<Any?>
}
