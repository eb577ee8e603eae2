/*
 * Skips any version check and dialog. start passes the model's url and the stored Context straight
 * to the Updater, which defaults to UpdaterImpl.
 */
package com.ixdetix.appupdater.process

import android.content.Context
import com.ixdetix.appupdater.process.model.AppUpdaterModel
import com.ixdetix.appupdater.updater.Updater
import com.ixdetix.appupdater.updater.UpdaterImpl

class DirectAppUpdateProcess(
    private val context: Context,
    private val updater: Updater = UpdaterImpl()
) : AppUpdateProcess {
    override suspend fun start(appUpdaterModel: AppUpdaterModel) {
        updater.start(context, appUpdaterModel.url)
    }
}
