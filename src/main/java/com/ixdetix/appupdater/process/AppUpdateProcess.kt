/*
 * Common entry point: each update flow starts from an AppUpdaterModel.
 */
package com.ixdetix.appupdater.process

import com.ixdetix.appupdater.process.model.AppUpdaterModel

interface AppUpdateProcess {
    suspend fun start(appUpdaterModel: AppUpdaterModel)
}
