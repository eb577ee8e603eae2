/*
 * Contract for starting an update download from a url with a Context.
 */
package com.ixdetix.appupdater.updater

import android.content.Context

interface Updater {
    fun start(context: Context, url: String)
}
