package com.ixdetix.bless.connection

import java.util.UUID

/**
 * Constant values for the Gatt profile.
 */
object BleGattProfile {

    /**
     * Standard 16-bit 0x2902 descriptor expanded on the Bluetooth base UUID.
     */
    val NOTIFY_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
