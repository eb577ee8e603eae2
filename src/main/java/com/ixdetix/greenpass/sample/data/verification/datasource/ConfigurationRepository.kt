/*
 * Serves a Configuration from an in-memory copy, then the on-device cache, then a fallback source,
 * and refreshes it when the server's hash differs from the stored one. A Mutex guards the
 * in-memory field, so reading it and replacing it after a download never interleave.
 */
package com.ixdetix.greenpass.sample.data.verification.datasource

import android.util.Log
import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser
import com.ixdetix.greenpass.sample.data.verification.model.Configuration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConfigurationRepository(
  private val cacheDataSource: ConfigurationCacheDataSource,
  private val fallbackDataSource: ConfigurationFallbackDataSource,
  private val remoteDataSource: ConfigurationRemoteDataSource,
  private val parser: ConfigurationParser
) {
  @Volatile
  private var cachedConfiguration: Configuration? = null
  private val cachedConfigurationMutex = Mutex()

  suspend fun getLocalCertificates(): Configuration? {
    return cachedConfigurationMutex.withLock {
      Log.d(TAG, "Getting cached certificate")
      // A copy already in memory returns straight from the locked block, skipping both data source
      // reads.
      cachedConfiguration?.also { return@withLock it }

      Log.d(TAG, "Getting local certificate")
      cacheDataSource.readConfiguration()
      ?.also {
        cachedConfiguration = it
        return@withLock it
      }

      Log.d(TAG, "Getting fallback certificate")
      fallbackDataSource.readConfiguration().also {
        cachedConfiguration = it
      }
    }
  }

  suspend fun updateCertificateIfNeeded() {
    val hashFromServer = remoteDataSource.getHashFromServer() ?: return
    // A null hash from the server, or one equal to the stored hash, ends the update before any
    // content is downloaded.
    if (hashFromServer == cacheDataSource.readHash())
      return

    val configurationFromServer =
      remoteDataSource.getConfigurationFromServer(hashFromServer) ?: return

    // Only the assignment runs under the lock, so readers are not held up by the network calls
    // above.
    cachedConfigurationMutex.withLock {
      Log.d(TAG, "Caching new remote certificate")
      cachedConfiguration = parser.parse(configurationFromServer)
    }

    // The raw content and hash are written only after parsing returns, so if parse throws, the
    // cache and stored hash stay unchanged.
    cacheDataSource.putConfiguration(configurationFromServer, hashFromServer)
  }

  companion object {
    private const val TAG = "ConfigurationRepository"
  }
}
