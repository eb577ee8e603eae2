package com.ixdetix.greenpass.sample.data.verification.datasource

import com.ixdetix.greenpass.sample.data.verification.datasource.exceptions.DataIntegrityViolationException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Data source that returns configuration from server via http.
 */
class ConfigurationRemoteDataSource(
    val client: OkHttpClient,
    private val downloadValidator: DownloadedConfigurationValidator,
    private val hashUrl: String,
    private val certUrl: String
) {
    /**
     * Returns the configuration hash from the server, or null if the request fails.
     */
    suspend fun getHashFromServer(): String? =
        try {
            // An IOException from the network or from reading the body becomes null, so callers
            // cannot tell offline from a failed read.
            makeHttpGet(hashUrl)
        } catch (e: IOException) {
            null
        }

    /**
     * Downloads the configuration from server.
     *
     * @param expectedHash is the expected hash of the configuration.
     */
    suspend fun getConfigurationFromServer(expectedHash: String): String? = try {
        // A missing response body makes the !! throw, so the validator never sees a null and the
        // call returns null.
        makeHttpGet(certUrl)!!.also { sdkConfig ->
            downloadValidator.validate(sdkConfig, expectedHash)
        }
    } catch (ex: NullPointerException) {
        // Each failure path logs and returns null, so callers only learn that no validated
        // configuration is available.
        ex.printStackTrace()
        null
    } catch (ex: DataIntegrityViolationException) {
        ex.printStackTrace()
        null
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    }

    private suspend fun makeHttpGet(url: String) = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .build()
        // use closes the response, and with it the connection, even when reading the body throws.
        client.newCall(request).execute().use { response ->
            response.body?.string()
        }
    }
}
