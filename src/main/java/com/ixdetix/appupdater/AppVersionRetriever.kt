package com.ixdetix.appupdater

import android.content.Context

/**
 * Retrieves the version name of the app.
 */
fun Context.getVersionName(): String {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // Throws NullPointerException when the package declares no version name.
    return packageInfo.versionName!!
}
