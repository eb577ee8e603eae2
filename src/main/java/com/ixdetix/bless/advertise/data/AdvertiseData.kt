package com.ixdetix.bless.advertise.data

import android.os.ParcelUuid
import java.util.UUID

/**
 * What an advertisement carries: service UUIDs, service and manufacturer data, and whether the
 * device name and transmission power level are included.
 */
class AdvertiseData private constructor(
    val serviceUuids: List<UUID>,
    val serviceData: Map<UUID, ByteArray>,
    val manufacturerData: Map<Int, ByteArray>,
    val includeDeviceName: Boolean,
    val includeTxPowerLevel: Boolean
) {

    class Builder {
        private val serviceUuids = mutableListOf<UUID>()
        private val serviceData = mutableMapOf<UUID, ByteArray>()
        private val manufacturerData = mutableMapOf<Int, ByteArray>()
        private var includeDeviceName = false
        private var includeTxPowerLevel = false

        fun addServiceUuid(uuid: UUID) = apply { serviceUuids.add(uuid) }

        fun addServiceData(uuid: UUID, data: ByteArray) = apply { serviceData[uuid] = data }

        fun addManufacturerData(manufacturerId: Int, data: ByteArray) = apply { manufacturerData[manufacturerId] = data }

        fun includeDeviceName(include: Boolean) = apply { includeDeviceName = include }

        fun includeTxPowerLevel(include: Boolean) = apply { includeTxPowerLevel = include }

        fun build() = AdvertiseData(
            serviceUuids.toList(), serviceData.toMap(), manufacturerData.toMap(), includeDeviceName, includeTxPowerLevel
        )
    }

    internal fun toAndroidAdvertiseData(): android.bluetooth.le.AdvertiseData {
        val builder = android.bluetooth.le.AdvertiseData.Builder()
            .setIncludeDeviceName(includeDeviceName)
            .setIncludeTxPowerLevel(includeTxPowerLevel)
        serviceUuids.forEach { builder.addServiceUuid(ParcelUuid(it)) }
        serviceData.forEach { (uuid, data) -> builder.addServiceData(ParcelUuid(uuid), data) }
        manufacturerData.forEach { (id, data) -> builder.addManufacturerData(id, data) }
        return builder.build()
    }
}
