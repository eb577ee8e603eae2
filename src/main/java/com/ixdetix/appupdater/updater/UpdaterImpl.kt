/*
 * Downloads an update package asynchronously with OkHttp and then starts the system installer on
 * it. start enqueues the request. onResponse writes the body to update.apk under the cache
 * directory, overwriting any earlier copy, and only then calls install. A failed connection or a
 * non-2xx response is logged and goes no further.
 */
package com.ixdetix.appupdater.updater

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads the package at the url on OkHttp's threads (the caller is not blocked), then hands it to the
 * system package installer through the FileProvider "<package name>.appupdater" (see res/xml/appupdater_paths.xml).
 */
class UpdaterImpl : Updater {
    private val client = OkHttpClient()

    override fun start(context: Context, url: String) {
        val request = Request.Builder()
            .url(url)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "start: Download failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(context.cacheDir, "appupdater/update.apk")
                response.use {
                    if (!it.isSuccessful) {
                        Log.e(TAG, "start: Download failed: HTTP ${it.code}")
                        return
                    }
                    // Creates the appupdater folder in the cache on first use, because the output
                    // stream cannot create missing folders.
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                }
                // Runs after the response and file streams are closed, so the file is fully
                // written before the installer reads it.
                install(context, file)
            }
        })
    }

    private fun install(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.appupdater", file)
        // NEW_TASK is needed to start an activity from a non-Activity context. The read grant lets
        // the installer open the content uri.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    companion object {
        const val TAG = "UpdaterImpl"
    }
}
