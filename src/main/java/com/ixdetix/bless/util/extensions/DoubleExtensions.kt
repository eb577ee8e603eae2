/*
 * Encodes a Double as its eight IEEE 754 bytes, big-endian.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Double.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Double.SIZE_BYTES).putDouble(this).array()
}
