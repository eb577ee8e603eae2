/*
 * Booster and validity flags parsed from a rules script's JSON result.
 */
package com.ixdetix.greenpass.sample.data.verification.js

data class JsEvaluationResult(
    val isBooster: Boolean,
    val isValid: Boolean
)
