/*
 * Evaluates a script and converts its result into an instance of kclazz.
 */
package com.ixdetix.greenpass.sample.data.verification.js

import kotlin.reflect.KClass

interface JsEvaluator {

    fun <T : Any> evaluateObject(script: String, kclazz: KClass<T>): T

}
