/*
 * Encodes a Float as its four IEEE 754 bytes, big-endian.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Float.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(this).array()
}
