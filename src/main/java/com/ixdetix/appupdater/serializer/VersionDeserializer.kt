/*
 * Parses a version JSON string into a Version. The two strings are read by key. The releaseNotes
 * array is copied index by index into a list of the same length, so an empty array gives an empty
 * list.
 */
package com.ixdetix.appupdater.serializer

import com.ixdetix.appupdater.network.Version
import org.json.JSONObject

/**
 * Reads the version JSON: {"latestVersion": "1.2.3", "downloadUrl": "https://…", "releaseNotes": ["…"]}.
 * Throws [org.json.JSONException] on anything else.
 */
object VersionDeserializer {
    fun toVersion(json: String): Version {
        val jsonObject = JSONObject(json)
        val releaseNotes = jsonObject.getJSONArray("releaseNotes")
        return Version(
            latestVersion = jsonObject.getString("latestVersion"),
            downloadUrl = jsonObject.getString("downloadUrl"),
            releaseNotes = List(releaseNotes.length()) { releaseNotes.getString(it) }
        )
    }
}
