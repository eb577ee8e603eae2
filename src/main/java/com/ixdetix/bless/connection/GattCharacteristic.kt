package com.ixdetix.bless.connection

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

class GattCharacteristic(val uuid: UUID, val properties: Set<Property>) {

    /**
     * Masks mirror the property bits of BluetoothGattCharacteristic, one bit each.
     */
    enum class Property(val mask: Int) {
        BROADCAST (0x00000001),
        EXTENDED_PROPS (0x00000080),
        INDICATE (0x00000020),
        NOTIFY(0x00000010),
        READ(0x00000002),
        SIGNED_WRITE(0x00000040),
        WRITE(0x00000008),
        WRITE_NO_RESPONSE(0x00000004)
    }

    constructor(characteristic: BluetoothGattCharacteristic): this(
        characteristic.uuid,
        Property.values().filter { (characteristic.properties and it.mask) > 0 }.toSet()
    )

    /**
     * Convenience form for a characteristic with a single property.
     */
    constructor(uuid: UUID, property: Property): this(uuid, setOf(property))
}
