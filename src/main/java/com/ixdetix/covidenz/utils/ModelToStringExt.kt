/*
 * Maps proof-type enums to localized display strings taken from the app's string resources.
 */
package com.ixdetix.covidenz.utils

import android.content.Context
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.model.ProofType
import com.ixdetix.covidenz.domain.model.SelectableManualProofType

/**
 * POSITIVE_TEST reuses the tested date label and MANUAL_VACCINATION reuses the vaccinated one, so
 * six constants map onto four labels.
 */
fun SelectableManualProofType.getLocalizedDateStatus(context: Context) = when (this) {
    SelectableManualProofType.RECOVERY -> context.getString(R.string.recovered_status_date)
    SelectableManualProofType.VACCINATION -> context.getString(R.string.vaccinated_status_date)
    SelectableManualProofType.TEST -> context.getString(R.string.tested_status_date)
    SelectableManualProofType.POSITIVE_TEST -> context.getString(R.string.tested_status_date)
    SelectableManualProofType.BOOSTER -> context.getString(R.string.boostered_status_date)
    SelectableManualProofType.MANUAL_VACCINATION -> context.getString(R.string.vaccinated_status_date)
}
/**
 * As an expression-bodied when over an enum, this must stay exhaustive, so adding a ProofType
 * constant will not compile until it gets a branch here.
 */
fun ProofType.getLocalizedName(context: Context) = when (this) {
    ProofType.RECOVERY -> context.getString(R.string.recovered)
    ProofType.VACCINATION -> context.getString(R.string.vaccinated)
    ProofType.TEST -> context.getString(R.string.tested)
    ProofType.POSITIVE_TEST -> context.getString(R.string.tested_positive)
    ProofType.BOOSTER -> context.getString(R.string.boostered)
}
