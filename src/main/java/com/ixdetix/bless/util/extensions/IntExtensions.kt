/*
 * Encodes an Int as four big-endian bytes; 256 becomes [0, 0, 1, 0].
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Int.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array()
}
