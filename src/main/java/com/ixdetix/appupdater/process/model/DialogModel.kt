/*
 * Holds the update dialog's title, body, button labels and whether it can be cancelled.
 */
package com.ixdetix.appupdater.process.model

data class DialogModel(
    val txtTitle: String,
    val txtContent: String,
    val txtButtonUpdate: String,
    val txtButtonDismiss: String,
    val isCancellable: Boolean
)
