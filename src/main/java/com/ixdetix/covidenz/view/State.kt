/*
 * Maps upload counts to a three-way display state, and each state to its icon drawable.
 */
package com.ixdetix.covidenz.view

import androidx.annotation.DrawableRes
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.model.UploadStatus

enum class State {
    UPLOADING,
    UPLOADED,
    FAILED,
}

@DrawableRes
internal fun getIconRes(state: State) = when (state) {
    State.UPLOADING -> R.drawable.ic_processing
    State.UPLOADED -> R.drawable.ic_check_circle
    State.FAILED -> R.drawable.ic_error
}

/**
 * Scheduled work wins over failures: 2 scheduled and 1 failed gives UPLOADING.
 */
internal fun getState(status: UploadStatus) = when {
    status.numberOfScheduled > 0 -> State.UPLOADING
    status.numberOfFailed > 0 -> State.FAILED
    else -> State.UPLOADED
}
