/*
 * Encodes a Boolean as a single byte: 1 for true, 0 for false.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Boolean.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Byte.SIZE_BYTES).put(if (this) 1.toByte() else 0.toByte()).array()
}
