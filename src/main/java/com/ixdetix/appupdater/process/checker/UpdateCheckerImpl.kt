/*
 * Compares the installed version name with a remote one and returns the remote download URL only
 * when the remote is newer, otherwise null. check fetches the Version through Requester, while
 * checkWithJson parses supplied JSON. Both split names on dots and rank them with
 * isUpdateRequired.
 */
package com.ixdetix.appupdater.process.checker

import android.content.Context
import android.util.Log
import com.ixdetix.appupdater.getVersionName
import com.ixdetix.appupdater.network.Requester
import com.ixdetix.appupdater.network.RequesterImpl
import com.ixdetix.appupdater.process.StandardAppUpdateProcess
import com.ixdetix.appupdater.serializer.VersionDeserializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCheckerImpl(
    private val requester: Requester = RequesterImpl()
) : UpdateChecker {
    override suspend fun check(
        context : Context,
        url : String
    ) : String? {
        // A non-numeric part, as in 1.2-beta, makes the return inside the inline map leave check
        // with null before any request is made.
        val currentVersionNameArr = context.getVersionName().split(".").map { it.toIntOrNull() ?: return null }
        // The request blocks, so it runs on IO. runCatching turns network or parse errors into a
        // failed Result.
        val remoteVersionResult = withContext(Dispatchers.IO) {
            runCatching {
                requester.request(url)
            }
        }
        if (remoteVersionResult.isFailure) {
            //We silently back off when update cannot be required
            Log.e(StandardAppUpdateProcess.TAG, "start: Failure while requesting. Silently backing off", remoteVersionResult.exceptionOrNull())
            return null
        }

        val remoteVersion = remoteVersionResult.getOrThrow()
        // The remote name follows the same rule: any non-integer part gives null.
        val latestVersionNameArr = remoteVersion.latestVersion.split(".").map { it.toIntOrNull() ?: return null }

        return if (isUpdateRequired(currentVersionNameArr, latestVersionNameArr)) {
            remoteVersion.downloadUrl
        } else {
            null
        }
    }

    override suspend fun checkWithJson(context: Context, json: String): String? {
        val currentVersionNameArr = context.getVersionName().split(".").map { it.toIntOrNull() ?: return null }
        // There is no IO switch here because nothing is fetched, so only deserialization errors
        // are caught.
        val remoteVersionResult = runCatching {
            VersionDeserializer.toVersion(json)
        }
        if (remoteVersionResult.isFailure) {
            //We silently back off when update cannot be required
            Log.e(StandardAppUpdateProcess.TAG, "start: Failure while requesting. Silently backing off", remoteVersionResult.exceptionOrNull())
            return null
        }

        val remoteVersion = remoteVersionResult.getOrThrow()
        val latestVersionNameArr = remoteVersion.latestVersion.split(".").map { it.toIntOrNull() ?: return null }

        return if (isUpdateRequired(currentVersionNameArr, latestVersionNameArr)) {
            remoteVersion.downloadUrl
        } else {
            null
        }
    }

    private fun isUpdateRequired(
        currentVersionNameArr: List<Int>,
        latestVersionNameArr: List<Int>
    ): Boolean {
        // Parts are compared over the shorter length, and the first differing part decides. For
        // example, 1.4.2 against 1.10.0 gives 4 < 10, so the result is true.
        val index = (currentVersionNameArr.size).coerceAtMost(latestVersionNameArr.size)

        for (i in 0 until index) {
            val x = currentVersionNameArr[i]
            val y = latestVersionNameArr[i]
            if (x < y) {
                return true
            } else if (x > y) {
                return false
            }
        }

        // With an equal prefix, only extra nonzero remote parts count. 1.2 against 1.2.0 is false
        // and 1.2 against 1.2.1 is true. A longer current name leaves the drop empty, so the
        // result is false.
        return if (currentVersionNameArr.size != latestVersionNameArr.size) {
            latestVersionNameArr.drop(index).any { it > 0 }
        } else {
            false
        }
    }
}
