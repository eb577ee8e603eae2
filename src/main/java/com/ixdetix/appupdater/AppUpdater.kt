package com.ixdetix.appupdater

import android.content.Context
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ixdetix.appupdater.process.AppUpdateProcess
import com.ixdetix.appupdater.process.StandardAppUpdateProcess
import com.ixdetix.appupdater.process.model.DialogModel
import com.ixdetix.appupdater.process.model.StandardAppUpdaterModel

import kotlinx.coroutines.launch

/**
 * Main entry point of the library. Provides a builder pattern to configure the strings values and cancellability
 * of the update dialog. Hides any exception that can occur during the update check process.
 * @param context the [Activity] that shows the update dialog, which needs an activity window
 * @param url the url to the remote JSON file
 */
class AppUpdater(val context: Context, internal val url: String) {

    /**
     * -
     */
    companion object {
        private const val TAG: String = "AppUpdater"
    }

    /**
     * Created with the constructor's context, so the process holds that context for as long as
     * this object lives.
     */
    private val appUpdateProcess: AppUpdateProcess = StandardAppUpdateProcess(context)

    /**
     * These defaults apply to any text not set through the setters below. The dialog is not
     * cancellable unless setCancellable(true) is called.
     */
    private var txtTitle: String = "Title"
    private var txtContent: String = "Update available"
    private var txtButtonUpdate: String = "Update"
    private var txtButtonDismiss: String = "Dismiss"
    private var isCancellable: Boolean = false

    /**
     * Resource variants resolve the string right away with the constructor's context. Every setter
     * returns this so calls can be chained.
     */
    fun setTitleOnUpdateAvailable(@StringRes titleRes: Int): AppUpdater {
        txtTitle = context.getString(titleRes)
        return this
    }

    fun setTitleOnUpdateAvailable(title: String): AppUpdater {
        txtTitle = title
        return this
    }

    fun setContentOnUpdateAvailable(@StringRes contentRes: Int): AppUpdater {
        txtContent = context.getString(contentRes)
        return this
    }

    fun setContentOnUpdateAvailable(content: String): AppUpdater {
        txtContent = content
        return this
    }

    fun setButtonUpdate(@StringRes buttonRes: Int): AppUpdater {
        txtButtonUpdate = context.getString(buttonRes)
        return this
    }

    fun setButtonUpdate(button: String): AppUpdater {
        txtButtonUpdate = button
        return this
    }

    fun setButtonDismiss(@StringRes buttonRes: Int): AppUpdater {
        txtButtonDismiss = context.getString(buttonRes)
        return this
    }

    fun setButtonDismiss(button: String): AppUpdater {
        txtButtonDismiss = button
        return this
    }

    fun setCancellable(cancellable: Boolean): AppUpdater {
        isCancellable = cancellable
        return this
    }

    fun start(lifecycleOwner: LifecycleOwner) {
        // The check runs in the owner's lifecycle scope, so it is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // we silently swallow any exception
            try {
                // The model captures the texts and cancellability as they are when this coroutine
                // runs.
                val model = StandardAppUpdaterModel(
                    url = url,
                    dialogModel = DialogModel(
                        txtTitle = txtTitle,
                        txtContent = txtContent,
                        txtButtonUpdate = txtButtonUpdate,
                        txtButtonDismiss = txtButtonDismiss,
                        isCancellable = isCancellable
                    )
                )
                appUpdateProcess.start(model)
            }
            catch (e: Throwable) {
                Log.e(TAG, "start: Unknown error occurred. Silently backing off.")
            }
        }
    }

}
