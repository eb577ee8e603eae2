/*
 * Logs through java.util.logging with a logger named after the caller's simple class name, at FINE
 * for debug and SEVERE for errors.
 */
package com.ixdetix.covidenz.domain

import java.util.logging.Level
import java.util.logging.Logger

internal fun Any.logD(message: String) = getLogger().log(Level.FINE, message)
/**
 * This JVM name avoids a clash with the extension above, which also compiles to a static
 * logD(Object, String).
 */
@JvmName("logDFrom")
internal fun logD(caller: Any, message: String) = caller.logD(message)
internal fun Any.logE(message: String) = getLogger().log(Level.SEVERE, message)
internal fun Any.logE(message: String, throwable: Throwable) = getLogger().log(Level.SEVERE, message, throwable)

private fun Any.getLogger() =  Logger.getLogger(this::class.java.simpleName)
