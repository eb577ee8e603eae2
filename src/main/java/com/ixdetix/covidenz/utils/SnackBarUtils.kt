/*
 * Shows an indefinite snackbar saying the upload is delayed for lack of network, which stays
 * visible until its dismiss action is tapped.
 */
package com.ixdetix.covidenz.utils

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ixdetix.covidenz.R

fun showSubmitDelayedBecauseOfNetworkSnackbar(rootView: View, context: Context) {
    val text = context.getString(R.string.no_network_connection_upload_delayed)
    val snackbar = Snackbar.make(
        rootView,
        text,
        Snackbar.LENGTH_INDEFINITE,
    )
    snackbar.setAction(
        R.string.dismiss) { snackbar.dismiss() }
    snackbar.show()
}
