/*
 * Unchecked wrapper for failures in turning a script's result text into an object.
 */
package com.ixdetix.greenpass.sample.data.verification.js

class JsResultParseException(cause: Throwable) : RuntimeException(cause)
