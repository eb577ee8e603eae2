/*
 * Reverses the localized-name mapping by matching a displayed label against the context's resource
 * strings, returning null for any other text.
 */
package com.ixdetix.covidenz.utils

import android.content.Context
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.model.ManualProofType

/**
 * Matching is exact and depends on the current locale's strings, and the first matching branch
 * wins.
 */
fun String.toManualProofType(context: Context) = when (this) {
    context.getString(R.string.vaccinated) -> ManualProofType.VACCINATION
    context.getString(R.string.recovered) -> ManualProofType.RECOVERY
    context.getString(R.string.tested) -> ManualProofType.TEST
    context.getString(R.string.boostered) -> ManualProofType.BOOSTER
    else -> null
}
