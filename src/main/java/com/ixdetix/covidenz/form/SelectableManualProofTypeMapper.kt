/*
 * Converts between the localized labels shown for proof-type choices and
 * SelectableManualProofType, and from that type on to ManualProofType. mapToDomain and mapToUi
 * read the same string resources. A label produced by mapToUi therefore maps back to the same
 * value through mapToDomain, as long as the resource texts differ from each other.
 */
package com.ixdetix.covidenz.form

import android.content.Context
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.model.ManualProofType
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SelectableManualProofTypeMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Each call matches against strings resolved for the current locale. Any unmatched label
     * yields null, including one produced under another locale. Branches are tried top to bottom,
     * so if two resources resolve to the same text, the earlier branch wins.
     */
    fun mapToDomain(input: String) = when (input) {
        context.getString(R.string.vaccinated) -> SelectableManualProofType.VACCINATION
        context.getString(R.string.recovered) -> SelectableManualProofType.RECOVERY
        context.getString(R.string.tested) -> SelectableManualProofType.TEST
        context.getString(R.string.tested_positive) -> SelectableManualProofType.POSITIVE_TEST
        context.getString(R.string.boostered) -> SelectableManualProofType.BOOSTER
        context.getString(R.string.manual_vaccinated) -> SelectableManualProofType.MANUAL_VACCINATION
        else -> null
    }

    fun mapToUi(selectableManualProofType: SelectableManualProofType) = when (selectableManualProofType) {
        SelectableManualProofType.VACCINATION -> context.getString(R.string.vaccinated)
        SelectableManualProofType.BOOSTER -> context.getString(R.string.boostered)
        SelectableManualProofType.RECOVERY -> context.getString(R.string.recovered)
        SelectableManualProofType.TEST -> context.getString(R.string.tested)
        SelectableManualProofType.POSITIVE_TEST -> context.getString(R.string.tested_positive)
        SelectableManualProofType.MANUAL_VACCINATION -> context.getString(R.string.manual_vaccinated)
    }

    /**
     * MANUAL_VACCINATION has no ManualProofType counterpart and maps to null, so every caller must
     * handle a null result.
     */
    fun mapToManualProofType(selectableManualProofType: SelectableManualProofType): ManualProofType? = when (selectableManualProofType) {
        SelectableManualProofType.VACCINATION -> ManualProofType.VACCINATION
        SelectableManualProofType.BOOSTER -> ManualProofType.BOOSTER
        SelectableManualProofType.RECOVERY -> ManualProofType.RECOVERY
        SelectableManualProofType.TEST -> ManualProofType.TEST
        SelectableManualProofType.POSITIVE_TEST -> ManualProofType.POSITIVE_TEST
        SelectableManualProofType.MANUAL_VACCINATION -> null
    }
}
