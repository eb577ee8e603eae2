/*
 * Runs a rules script against scanned data by appending a call to its entry function and
 * evaluating the whole text as one script.
 */
package com.ixdetix.greenpass.sample.data.verification.js

class JsRulesValidator(
    private val evaluator: JsEvaluator
) {

    fun evaluateRules(scanData: String, jsRules: String): JsEvaluationResult {
        val invocation = generateInvocation(scanData, jsRules)
        return evaluator.evaluateObject(invocation, JsEvaluationResult::class)
    }


    companion object {
        private const val JS_EVALUATION_METHOD_NAME = "processHealthData"

        /**
         * The call goes last so its return value becomes the script's result; scanData a'b becomes
         * processHealthData('a\'b'), and backslashes are escaped first so the escapes added for
         * quotes are not doubled.
         */
        private fun generateInvocation(
            scanData: String,
            jsSnippet: String
        ): String = jsSnippet +
                " $JS_EVALUATION_METHOD_NAME('" + escapeJsString(scanData) + "');"

        // Escapes the value so it stays inside a single-quoted JS string literal
        private fun escapeJsString(value: String): String = value
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

}
