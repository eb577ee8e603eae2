/*
 * Fetches a URL with a blocking OkHttp GET and parses the response body into a Version through
 * VersionDeserializer. A null body raises IllegalStateException. The suspend call still blocks its
 * thread, so UpdateCheckerImpl runs it on Dispatchers.IO.
 */
package com.ixdetix.appupdater.network

import com.ixdetix.appupdater.serializer.VersionDeserializer
import okhttp3.OkHttpClient
import okhttp3.Request

internal class RequesterImpl : Requester {
    private val client = OkHttpClient()

    override suspend fun request(url: String): Version {
        val remoteVersionData = makeHttpGet(url) ?: throw IllegalStateException()
        return VersionDeserializer.toVersion(remoteVersionData)
    }

    private fun makeHttpGet(
        url : String
    ): String? {
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).execute().use { response ->
            return response.body?.string()
        }
    }
}
