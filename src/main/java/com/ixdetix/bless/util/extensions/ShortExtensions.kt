/*
 * Encodes a Short as two big-endian bytes; 258 becomes [1, 2].
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Short.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Short.SIZE_BYTES).putShort(this).array()
}
