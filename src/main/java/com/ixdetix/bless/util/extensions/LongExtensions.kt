package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun Long.toByteArray(): ByteArray {
    // 64 bits divided by 8 gives an eight-byte buffer, written big-endian.
    return ByteBuffer.allocate(java.lang.Long.SIZE / Byte.SIZE_BITS).putLong(this).array()
}
