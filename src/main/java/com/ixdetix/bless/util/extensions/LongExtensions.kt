/*
 * Encodes a Long as eight big-endian bytes, matching ByteArray.toLong.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Long.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Long.SIZE_BYTES).putLong(this).array()
}
