/*
 * Remote release data: a dotted version name, a download URL and release-note lines.
 */
package com.ixdetix.appupdater.network

data class Version(
    val latestVersion : String,
    val downloadUrl : String,
    val releaseNotes : List<String>
)
