/*
 * Logs through java.util.logging under the receiver's simple class name, with debug mapped to
 * FINE, info to INFO, and errors to SEVERE with the throwable.
 */
package com.ixdetix.mrzscanner.common

import java.util.logging.Level
import java.util.logging.Logger

internal fun Any.logD(message: String) = getLogger().log(Level.FINE, message)
internal fun Any.logI(message: String) = getLogger().log(Level.INFO, message)
internal fun Any.logE(message: String, throwable: Throwable) = getLogger().log(Level.SEVERE, message, throwable)

private fun Any.getLogger() = Logger.getLogger(this::class.java.simpleName)
