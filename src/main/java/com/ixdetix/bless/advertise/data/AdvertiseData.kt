/*
 * Builds an immutable description of advertising data and converts it to Android's AdvertiseData.
 * Each stored UUID is wrapped as a ParcelUuid, in insertion order.
 */
package com.ixdetix.bless.advertise.data

import android.os.ParcelUuid
import java.util.UUID

/**
 * What an advertisement carries: service UUIDs, and whether the device name is included.
 */
class AdvertiseData private constructor(
    val serviceUuids: List<UUID>,
    val includeDeviceName: Boolean
) {

    class Builder {
        private val serviceUuids = mutableListOf<UUID>()
        private var includeDeviceName = false

        fun addServiceUuid(uuid: UUID) = apply { serviceUuids.add(uuid) }

        fun includeDeviceName(include: Boolean) = apply { includeDeviceName = include }

        /**
         * toList copies the UUIDs, so later builder calls do not change data already built.
         * Duplicate UUIDs are kept.
         */
        fun build() = AdvertiseData(serviceUuids.toList(), includeDeviceName)
    }

    internal fun toAndroidAdvertiseData(): android.bluetooth.le.AdvertiseData {
        val builder = android.bluetooth.le.AdvertiseData.Builder().setIncludeDeviceName(includeDeviceName)
        serviceUuids.forEach { builder.addServiceUuid(ParcelUuid(it)) }
        return builder.build()
    }
}
