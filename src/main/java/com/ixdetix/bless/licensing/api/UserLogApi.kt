/*
 * Retrofit endpoint that POSTs a JSON array of usage-log requests to addUsageLog and returns a
 * call that yields the server's reply.
 */
package com.ixdetix.bless.licensing.api

import com.ixdetix.bless.licensing.api.request.UserLogRequest
import com.ixdetix.bless.licensing.api.response.UserLogResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface UserLogApi {

    @Headers("Content-Type: application/json")
    @POST("addUsageLog")
    fun updateUserLog(@Body userLogs: List<UserLogRequest>): Call<UserLogResponse>
}
