/*
 * Reports whether the running app is debuggable by reading its own package info and testing the
 * FLAG_DEBUGGABLE bit; a failed lookup surfaces as NameNotFoundException.
 */
package com.ixdetix.bless.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object ApplicationInfoRetriever {
    @Throws(PackageManager.NameNotFoundException::class)
    fun isDebuggable(context: Context): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_CONFIGURATIONS
        )
        return packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_DEBUGGABLE == ApplicationInfo.FLAG_DEBUGGABLE
    }
}
