/*
 * Checks for a newer version and, when one exists, asks the user with a dialog before updating.
 * start accepts only a StandardAppUpdaterModel. Its url goes to the UpdateChecker, whose non-null
 * result is the download URL, and its dialogModel supplies the texts and cancellability. Only the
 * update button passes that URL to the Updater.
 */
package com.ixdetix.appupdater.process

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ixdetix.appupdater.dialog.showUpdateAvailableDialog
import com.ixdetix.appupdater.process.checker.UpdateChecker
import com.ixdetix.appupdater.process.checker.UpdateCheckerImpl
import com.ixdetix.appupdater.process.model.AppUpdaterModel
import com.ixdetix.appupdater.process.model.StandardAppUpdaterModel
import com.ixdetix.appupdater.updater.Updater
import com.ixdetix.appupdater.updater.UpdaterImpl

class StandardAppUpdateProcess(
    private val context: Context,
    private val updater: Updater = UpdaterImpl(),
    private val updateChecker: UpdateChecker = UpdateCheckerImpl()
) : AppUpdateProcess {
    override suspend fun start(appUpdaterModel: AppUpdaterModel) {
        if (appUpdaterModel is StandardAppUpdaterModel) {
            // Null covers no update, an unreadable version name and a failed request, which the
            // checker logs instead of throwing.
            val downloadUrl = updateChecker.check(context, appUpdaterModel.url)
            if (downloadUrl != null) {
                Log.d(TAG, "start: Update required")
                // A finishing Activity can no longer show a window, so the dialog is skipped
                // there. A non-Activity Context goes straight to the dialog.
                if (context is Activity && context.isFinishing) {
                    return
                } else {
                    Log.d(TAG, "start: Show dialog")

                    // This runs on the dispatcher that called start, because the checker switches
                    // to IO only for the request itself.
                    showDialog(
                        context,
                        appUpdaterModel.dialogModel.txtTitle,
                        appUpdaterModel.dialogModel.txtContent,
                        appUpdaterModel.dialogModel.txtButtonUpdate,
                        appUpdaterModel.dialogModel.txtButtonDismiss,
                        appUpdaterModel.dialogModel.isCancellable,
                        downloadUrl
                    )
                }
            } else {
                Log.d(TAG, "start: Update not required")
            }
        } else {
            // check(false) always throws IllegalStateException, so any other model type fails with
            // its class name in the message.
            check(false) {
                "$TAG cannot run with ${appUpdaterModel::class.simpleName} required StandardAppUpdaterModel class"
            }
        }
    }

    private fun showDialog(
        context: Context,
        txtTitle: String,
        txtContent: String,
        txtButtonUpdate: String,
        txtButtonDismiss: String,
        cancellable: Boolean,
        downloadUrl: String
    ) {
        context.showUpdateAvailableDialog(
            txtTitle,
            txtContent,
            txtButtonUpdate,
            txtButtonDismiss,
            cancellable,
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The URL comes from the check result, not from the model's url.
                updater.start(context, downloadUrl)
            },
            { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        ).show()
    }

    companion object {
        const val TAG = "StandardAppUpdateProcess"
    }
}
