/*
 * Reads a configuration text from a stream that the caller supplies and passes it to the parser.
 * The read runs on the IO dispatcher and closes the stream once it is done.
 */
package com.ixdetix.greenpass.sample.data.verification.datasource

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser
import com.ixdetix.greenpass.sample.data.verification.model.Configuration
import java.io.BufferedReader
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data source that returns configuration from local storage only.
 */
class ConfigurationFallbackDataSource(
    private val openFallbackConfigurationStream: () -> InputStream,
    private val parser: ConfigurationParser
) {
    /**
     * Exceptions from opening or reading the stream reach the caller, because nothing here turns
     * them into null.
     */
    suspend fun readConfiguration(): Configuration?
        = parser.parse(getConfigurationFromFallback())

    private suspend fun getConfigurationFromFallback(): String = withContext(Dispatchers.IO) {
        // The factory runs again on every call, so each read gets a new stream.
        openFallbackConfigurationStream()
            .use { inputStream ->
                BufferedReader(inputStream.reader(), DEFAULT_BUFFER_SIZE).use { reader ->
                    return@withContext reader.readText()
                }
            }
    }
}
