/*
 * Holds a characteristic's UUID and its property flags as a set of enum values, decoding the
 * platform bitmask so callers need no bit arithmetic.
 */
package com.ixdetix.bless.connection

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

class GattCharacteristic(val uuid: UUID, val properties: Set<Property>) {

    enum class Property(val mask: Int) {
        BROADCAST(BluetoothGattCharacteristic.PROPERTY_BROADCAST),
        EXTENDED_PROPS(BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS),
        INDICATE(BluetoothGattCharacteristic.PROPERTY_INDICATE),
        NOTIFY(BluetoothGattCharacteristic.PROPERTY_NOTIFY),
        READ(BluetoothGattCharacteristic.PROPERTY_READ),
        SIGNED_WRITE(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE),
        WRITE(BluetoothGattCharacteristic.PROPERTY_WRITE),
        WRITE_NO_RESPONSE(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)
    }

    /**
     * Keeps each Property whose mask bit is set; for example, properties 0x0A (READ 0x02 | WRITE
     * 0x08) give {READ, WRITE}.
     */
    constructor(characteristic: BluetoothGattCharacteristic): this(
        characteristic.uuid,
        Property.values().filter { (characteristic.properties and it.mask) > 0 }.toSet()
    )

    /**
     * Builds a characteristic with exactly one property.
     */
    constructor(uuid: UUID, property: Property): this(uuid, setOf(property))
}
