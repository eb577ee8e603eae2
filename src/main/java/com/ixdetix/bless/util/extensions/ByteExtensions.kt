/*
 * Wraps a single byte in a one-element array, the inverse of ByteArray.toByte.
 */
package com.ixdetix.bless.util.extensions

internal fun Byte.toByteArray() = byteArrayOf(this)
