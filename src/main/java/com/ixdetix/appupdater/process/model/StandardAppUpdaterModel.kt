/*
 * Pairs the inherited download url with the texts for an update dialog.
 */
package com.ixdetix.appupdater.process.model

class StandardAppUpdaterModel(
    url: String,
    val dialogModel: DialogModel
) : AppUpdaterModel(url)
