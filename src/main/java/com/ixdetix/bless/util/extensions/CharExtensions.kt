/*
 * Encodes a Char as the two big-endian bytes of its UTF-16 code unit.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Char.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Char.SIZE_BYTES).putChar(this).array()
}
