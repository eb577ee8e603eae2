/*
 * Handles a broadcast that carries update JSON as a string extra. onReceive filters by action,
 * reads the JSON, asks the UpdateChecker for a URL and, if one comes back, hands it to a
 * DirectAppUpdateProcess on the IO dispatcher. The process is created lazily on the first valid
 * broadcast and reused by the same receiver instance afterwards. runBlocking keeps onReceive from
 * returning until that work completes.
 */
package com.ixdetix.appupdater.manual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.ixdetix.appupdater.process.DirectAppUpdateProcess
import com.ixdetix.appupdater.process.checker.UpdateChecker
import com.ixdetix.appupdater.process.checker.UpdateCheckerImpl
import com.ixdetix.appupdater.process.model.AppUpdaterModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Receives manual update broadcasts carrying the update JSON.
 */
class ManualUpdaterBroadcastReceiver: BroadcastReceiver() {

    companion object {
        const val TAG: String = "ManualUpdaterBroadcastReceiver"
        const val ACTION_MANUAL_UPDATE: String = "com.ixdetix.appupdater.manual.ACTION_MANUAL_UPDATE"
        const val EXTRA_MANUAL_UPDATE: String = "com.ixdetix.appupdater.manual.EXTRA_MANUAL_UPDATE"
    }

    /**
     * Null until getDirectAppUpdateProcess first runs; it is then built from the context of that
     * first call.
     */
    private var directAppUpdateProcess: DirectAppUpdateProcess? = null
    /**
     * Internal and mutable, so code in the same module can replace the checker used by onReceive.
     */
    internal var updateChecker: UpdateChecker = UpdateCheckerImpl()

    override fun onReceive(context: Context?, intent: Intent?) = runBlocking {
        // blocks until the update check and the update have finished
        if (intent == null || intent.action != ACTION_MANUAL_UPDATE) {
            return@runBlocking
        }
        if (context == null) {
            return@runBlocking
        }
        val directAppUpdateProcess: DirectAppUpdateProcess = getDirectAppUpdateProcess(context)
        // A missing extra, or one that reads as null, ends the call before any check.
        val json = getJson(intent) ?: return@runBlocking
        Log.d(TAG, "onReceive: $json")
        // A null URL means nothing is started, and onReceive returns.
        val url: String? = updateChecker.checkWithJson(context, json)
        if (url != null) {
            withContext(Dispatchers.IO) {
                val model = AppUpdaterModel(url)
                directAppUpdateProcess.start(model)
            }
        }
    }

    @Synchronized
    private fun getJson(intent: Intent): String? {
        return if (intent.hasExtra(EXTRA_MANUAL_UPDATE)) {
            intent.getStringExtra(EXTRA_MANUAL_UPDATE)
        } else null
    }

    @Synchronized
    private fun getDirectAppUpdateProcess(context: Context): DirectAppUpdateProcess {
        if (directAppUpdateProcess == null) {
            directAppUpdateProcess = DirectAppUpdateProcess(context)
        }
        return directAppUpdateProcess!!
    }
}
