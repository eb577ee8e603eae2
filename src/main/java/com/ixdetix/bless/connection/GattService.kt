/*
 * Mirrors a platform service as its UUID plus its characteristics, each converted in order.
 */
package com.ixdetix.bless.connection

import android.bluetooth.BluetoothGattService
import java.util.UUID

class GattService(val uuid: UUID, val characteristics: List<GattCharacteristic>) {

    constructor(service: BluetoothGattService): this(
        service.uuid,
        service.characteristics.map { GattCharacteristic(it) }
    )
}
