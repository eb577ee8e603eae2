/*
 * Gates a caller on a license check and records the app's user once per month. Debuggable builds
 * return at once; otherwise a rejected license throws InvalidLicensingException. A missing user id
 * is generated first, then the executor stores a log row in the background and a daily sync job is
 * enqueued.
 */
package com.ixdetix.bless.licensing

import android.content.Context
import com.ixdetix.bless.db.BlessDatabaseImpl
import com.ixdetix.bless.db.entities.LoggedUserEntity
import com.ixdetix.bless.licensing.sharedpreferences.UserIDLogger
import com.ixdetix.bless.licensing.validation.InvalidLicensingException
import com.ixdetix.bless.licensing.validation.LicenseValidator
import com.ixdetix.bless.util.ApplicationInfoRetriever
import java.util.concurrent.Executor

internal class LicenseChecker(
    private val context: Context,
    private val executor: Executor,
    private val licenseInformationRetriever: LicenseInformationRetriever = LicenseInformationRetriever(context),
    private val licenseValidator: LicenseValidator = LicenseValidator(licenseInformationRetriever),
    private val userIDLogger: UserIDLogger = UserIDLogger(context)
) {

    @Throws(InvalidLicensingException::class)
    fun checkLicense() {
        if (ApplicationInfoRetriever.isDebuggable(context)) {
            return
        }

        if (!licenseValidator.isLicenseValid()) {
            throw InvalidLicensingException()
        }

        if (!userIDLogger.hasUserId()) {
            userIDLogger.generateUserId()
        }

        userIDLogger.userId?.let { userId ->
            executor.execute {
                // The elvis operator inserts only when the lookup finds no row for this user and
                // month, so repeated checks within one month leave a single row.
                with(LoggedUserEntity.create(userId, context.packageName)) {
                    BlessDatabaseImpl.get(context).logUserDao().getUserByDate(this.userId, this.date)
                        ?: BlessDatabaseImpl.get(context).logUserDao().insert(this)
                }
            }

            // Runs on the calling thread right after the insert is handed to the executor, so it
            // does not wait for that row to be written.
            SyncingWorker.scheduleDefaultSyncingWorker(context)
        }
    }
}
