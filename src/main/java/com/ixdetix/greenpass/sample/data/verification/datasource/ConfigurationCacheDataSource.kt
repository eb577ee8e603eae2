package com.ixdetix.greenpass.sample.data.verification.datasource

import android.content.Context

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser
import com.ixdetix.greenpass.sample.data.verification.model.Configuration

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * This class is responsible for managing configuration cache
 */
class ConfigurationCacheDataSource(context: Context, private val parser: ConfigurationParser) {

    companion object {
        private const val HASH_FILE_NAME = "hash.cache"
        private const val CONFIGURATION_FILE_NAME = "certificates.cache"
    }

    /**
     * Files live in the app cache directory, which the system may clear, giving null reads.
     */
    private val cacheDirectory = context.cacheDir

    /**
     * Separate locks let the configuration and hash files be read and written independently, but
     * nothing makes the pair update atomically.
     */
    private val configurationFileMutex = Mutex()
    private val hashFileMutex = Mutex()

    /**
     * @return configuration saved in disk cache
     * @return null if no configuration was saved in disk, or disk is not accesible
     */
    suspend fun readConfiguration(): Configuration? =
        File(cacheDirectory, CONFIGURATION_FILE_NAME).let { file ->
            configurationFileMutex.withLock {
                // The lock covers only the file read; parsing runs after it is released.
                readFromCache(file)
            }
        }?.let { rawConfiguration ->
            parser.parse(rawConfiguration)
        }

    /**
     * creates disk cache with given [rawConfiguration]
     */
    suspend fun putConfiguration(rawConfiguration: String, hash: String) =
        File(cacheDirectory, CONFIGURATION_FILE_NAME).let { file ->
            configurationFileMutex.withLock {
                writeToCache(file, rawConfiguration)
            }
        }.also {
            // The hash is written only after the configuration write returns, so a throwing
            // configuration write leaves the old hash in place.
            putHash(hash)
        }

    /**
     * @return hash of configuration cache
     * @return null if no hash was saved in disk, or disk is not accesible
     */
    suspend fun readHash() =
        File(cacheDirectory, HASH_FILE_NAME).let { file ->
            hashFileMutex.withLock {
                readFromCache(file)
            }
        }

    /**
     * creates disk cache for [hash] of configuration cache
     */
    suspend fun putHash(hash: String) =
        File(cacheDirectory, HASH_FILE_NAME).let { file ->
            hashFileMutex.withLock {
                writeToCache(file, hash)
            }
        }

    /**
     * Overwrites the whole file; an IOException here is not caught and reaches the caller.
     */
    private suspend fun writeToCache(file: File, text: String) = withContext(Dispatchers.IO) {
        file.bufferedWriter().use {
            it.write(text)
        }
    }

    /**
     * Returns null both for a missing or unreadable file and for an empty one, so callers cannot
     * tell these cases apart.
     */
    private suspend fun readFromCache(file: File): String? = withContext(Dispatchers.IO) {
        try {
            file.bufferedReader().use {
                val result = it.readText()
                if (result.isNotEmpty()) {
                    result
                } else {
                    null
                }
            }
        } catch (exception: IOException) {
            null
        }
    }
}
