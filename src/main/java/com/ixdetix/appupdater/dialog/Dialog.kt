/*
 * Assembles an AppCompat alert dialog for an available update, attaching the two listeners to its
 * positive and negative buttons.
 */
package com.ixdetix.appupdater.dialog

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

/**
 * Only creates the dialog; the caller must call show() on the returned AlertDialog for it to
 * appear.
 */
fun Context.showUpdateAvailableDialog(
    title: String,
    content: String,
    btnPositive: String,
    btnNegative: String,
    cancellable: Boolean,
    updateClickListener: DialogInterface.OnClickListener,
    dismissClickListener: DialogInterface.OnClickListener
): AlertDialog {
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton(btnPositive, updateClickListener)
        .setNegativeButton(btnNegative, dismissClickListener)
        .setCancelable(cancellable)
        .create()
}
