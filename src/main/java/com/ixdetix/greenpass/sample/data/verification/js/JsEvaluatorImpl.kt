/*
 * Runs a JavaScript string in Rhino and parses the text of its result as JSON into a Kotlin object
 * with Gson. Each call enters a Rhino context, evaluates in a fresh scope, exits the context, and
 * only then parses.
 */
package com.ixdetix.greenpass.sample.data.verification.js

import android.util.Log
import com.faendir.rhino_android.RhinoAndroidHelper
import com.google.gson.Gson
import kotlin.reflect.KClass
import org.mozilla.javascript.Context
import org.mozilla.javascript.ImporterTopLevel

class JsEvaluatorImpl(
    private val rhinoAndroidHelper: RhinoAndroidHelper,
    private val gson: Gson
) : JsEvaluator {

    override fun <T : Any> evaluateObject(script: String, kclazz: KClass<T>): T {
        val rhinoContext: Context = rhinoAndroidHelper.enterContext()
        rhinoContext.optimizationLevel = 1
        // A new top-level scope for every call, so globals defined by one script never carry over
        // into the next.
        val scope = ImporterTopLevel(rhinoContext)

        val stringResult = try {
            val result = executeScript(script, scope, rhinoContext)
            // The script's final value must have a string form that is JSON matching kclazz.
            result.toString()
        } finally {
            // Also when evaluation throws, so the context never stays entered on that thread.
            Context.exit()
        }
        Log.d(TAG, "toastScript string of JS eval result: $stringResult")
        // Any Gson failure, such as malformed JSON, is rethrown wrapped in JsResultParseException.
        return runCatching {
            gson.fromJson(stringResult, kclazz.java)
        }.onFailure { throwable ->
            throw JsResultParseException(throwable)
        }.getOrThrow()
    }

    private fun executeScript(
        javaScript: String,
        scope: ImporterTopLevel,
        rhinoContext: Context
    ): Any? {
        val trimmedScript = javaScript
            .trimIndent()
            .trim()

        Log.d(TAG, "toastScript: I am here")
        val result = rhinoContext.evaluateString(
            scope,
            trimmedScript,
            "<hello_world>",
            1,
            null
        )
        Log.d(TAG, "toastScript: ${Context.toString(result)}")
        return result
    }

    companion object {
        private const val TAG = "JsEvaluatorImpl"
    }

}
