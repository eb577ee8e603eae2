/*
 * Holds one scan sighting: the device, timestamp, signal strength, raw advertising bytes and
 * service UUIDs. getAdvertisingData walks the raw bytes as length-type-value fields. It returns
 * the value of the first field whose type matches.
 */
package com.ixdetix.bless.scan

import com.ixdetix.bless.BluetoothDevice
import com.ixdetix.bless.util.extensions.toHexString
import java.util.UUID

class ScanResult internal constructor(
    val device: BluetoothDevice,
    val timestamp: Long,
    val rssi: Int,
    val rawData: ByteArray,
    val serviceUuids: List<UUID>
) {
    companion object {
        /**
         * Data type codes that callers can pass to getAdvertisingData.
         */
        const val DATA_TYPE_COMPLETE_LOCAL_NAME: Byte = 0x09
        const val DATA_TYPE_FLAGS: Byte = 0x01
        const val DATA_TYPE_SHORTENED_LOCAL_NAME: Byte = 0x08
        const val DATA_TYPE_MANUFACTURER_SPECIFIC_DATA: Byte = 0xff.toByte()
    }

    fun getAdvertisingData(dataType: Byte): ByteArray? {
        try {
            var currentPos = 0

            while (currentPos < rawData.size) {
                // The byte is read unsigned, so lengths run from 0 to 255; a zero length makes the
                // slice range empty.
                val fieldLength = rawData[currentPos++].toInt() and 0xFF

                val fieldType = rawData[currentPos++]
                if (fieldType == dataType) {
                    // The length byte counts the type byte, so the value is fieldLength - 1 bytes;
                    // e.g. for bytes 02 01 06 and type 0x01, fieldLength is 2, the type is at
                    // index 1, and slicing 2 until 3 gives [06].
                    return rawData.sliceArray(currentPos until currentPos + fieldLength - 1)
                }

                // Skips the value of a field with a different type, landing on the next length
                // byte.
                currentPos += fieldLength - 1
            }
        } catch (e: Exception) {
            // A length running past the end of rawData throws on indexing or slicing, and the
            // method returns null for it.
            return null
        }

        return null
    }

    override fun toString(): String {
        return "ScanResult[device=$device, timestamp=$timestamp, rssi=$rssi, rawData=${rawData.toHexString()}, serviceUuids=$serviceUuids]"
    }
}
