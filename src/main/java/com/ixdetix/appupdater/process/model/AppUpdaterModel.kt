/*
 * Base update model that holds the download url its subclasses share.
 */
package com.ixdetix.appupdater.process.model

open class AppUpdaterModel(val url: String)
