/*
 * Decides whether an update is due, from a URL or raw JSON.
 */
package com.ixdetix.appupdater.process.checker

import android.content.Context

interface UpdateChecker {
    suspend fun check(context : Context, url : String) : String?

    suspend fun checkWithJson(context : Context, json : String) : String?
}
