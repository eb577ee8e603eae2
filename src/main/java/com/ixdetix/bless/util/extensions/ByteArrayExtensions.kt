/*
 * Decodes fixed-size byte arrays back into primitives, mirroring the toByteArray extensions. Each
 * decoder requires the exact byte width and otherwise throws IllegalArgumentException. Multi-byte
 * values are read big-endian, ByteBuffer's default order.
 */
package com.ixdetix.bless.util.extensions

import java.nio.ByteBuffer

internal fun ByteArray.toHexString(): String {
    // Formats each byte as two uppercase hex digits, so bytes 10 and -1 give "[0A, FF]"; an empty
    // array gives "[]".
    return joinToString(separator = ", ", prefix = "[", postfix = "]") { byte ->
        "%02X".format(byte)
    }
}

internal fun ByteArray.toBoolean(): Boolean {
    require(size == 1) { "Invalid array size: $size (should be 1)" }
    // Any nonzero byte counts as true, so decoding accepts more than the Boolean encoder produces.
    return this[0] != 0.toByte()
}

internal fun ByteArray.toByte(): Byte {
    require(size == 1) { "Invalid array size: $size (should be 1)" }
    return this[0]
}

internal fun ByteArray.toChar(): Char {
    require(size == Char.SIZE_BYTES) { "Invalid array size: $size (should be ${Char.SIZE_BYTES})" }
    return ByteBuffer.wrap(this).char
}

internal fun ByteArray.toDouble(): Double {
    require(size == Double.SIZE_BYTES) { "Invalid array size: $size (should be ${Double.SIZE_BYTES})" }
    return ByteBuffer.wrap(this).double
}

internal fun ByteArray.toFloat(): Float {
    require(size == Float.SIZE_BYTES) { "Invalid array size: $size (should be ${Float.SIZE_BYTES})" }
    return ByteBuffer.wrap(this).float
}

internal fun ByteArray.toInt(): Int {
    require(size == Int.SIZE_BYTES) { "Invalid array size: $size (should be ${Int.SIZE_BYTES})" }
    // For example, [0, 0, 1, 0] decodes to 256.
    return ByteBuffer.wrap(this).int
}

internal fun ByteArray.toLong(): Long {
    require(size == Long.SIZE_BYTES) { "Invalid array size: $size (should be ${Long.SIZE_BYTES})" }
    return ByteBuffer.wrap(this).long
}

internal fun ByteArray.toShort(): Short {
    require(size == Short.SIZE_BYTES) { "Invalid array size: $size (should be ${Short.SIZE_BYTES})" }
    return ByteBuffer.wrap(this).short
}
