/*
 * Builds the title, message and optional action label for the upload status dialog from an
 * UploadStatus. The third element is null when no action should be offered.
 */
package com.ixdetix.covidenz.utils

import android.content.Context
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.model.UploadStatus

fun getStringForStatusDialogResources(
    context: Context,
    status: UploadStatus
): Triple<String, String, String?> {
    // Scheduled entries take precedence over failed ones, and the message counts both together: 3
    // scheduled plus 2 failed shows 5 waiting.
    return if (status.numberOfScheduled > 0) {
        Triple(
            context.getString(R.string.entries_uploading_status),
            context.getString(
                R.string.number_of_entries_waitin_to_be_uploaded,
                (status.numberOfScheduled + status.numberOfFailed)
            ),
            null
        )
    } else if (status.numberOfFailed > 0) {
        // Failures get their own title and an upload-now action only when nothing is scheduled.
        Triple(
            context.getString(R.string.some_entries_failed),
            context.getString(R.string.number_of_failed_entries, status.numberOfFailed),
            context.getString(R.string.upload_now)
        )
    } else {
        Triple(
            context.getString(R.string.entries_uploading_status),
            context.getString(R.string.all_entries_uploaded), null
        )
    }
}
