package com.ixdetix.bless.scan

import android.os.Parcel
import android.os.Parcelable

/**
 * Criteria for filtering result from Bluetooth LE scans. A [ScanFilter] allows clients to
 * restrict scan results to only those that are of interest to them.
 */
class ScanFilter private constructor(val deviceAddresses: Set<String>) : Parcelable {

    /**
     * Builder class for [ScanFilter].
     */
    class Builder {

        private val deviceAddresses = mutableSetOf<String>()

        /**
         * Set filter on device addresses.
         *
         * Set to empty collection to disable.
         */
        fun setDeviceAddresses(addresses: Collection<String>): Builder {
            // Replaces rather than merges, so an empty collection removes every address filter.
            deviceAddresses.apply {
                clear()
                addAll(addresses)
            }
            return this
        }

        /**
         * Set filter on a specific device address.
         */
        fun addDeviceAddress(address: String): Builder {
            deviceAddresses.add(address)
            return this
        }

        /**
         * Build [ScanFilter].
         */
        fun build(): ScanFilter {
            // A copy, so later builder calls do not change filters already built.
            return ScanFilter(deviceAddresses.toSet())
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScanFilter> =
            object : Parcelable.Creator<ScanFilter> {
                override fun createFromParcel(parcel: Parcel): ScanFilter {
                    // Reads the count then the strings in the same order writeToParcel wrote them;
                    // any change must be made to both.
                    val size = parcel.readInt()
                    val addresses = mutableSetOf<String>().apply {
                        repeat(size) {
                            add(parcel.readString()!!)
                        }
                    }
                    return ScanFilter(addresses)
                }

                override fun newArray(size: Int): Array<ScanFilter?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * An empty [ScanFilter].
         */
        fun empty() = ScanFilter(emptySet())
    }

    /**
     * One Android filter per address; an empty set gives an empty list, which matches every
     * device.
     */
    internal fun toAndroidScanFilters() = deviceAddresses.map {
        android.bluetooth.le.ScanFilter.Builder().setDeviceAddress(it).build()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deviceAddresses.size)
        deviceAddresses.forEach {
            dest.writeString(it)
        }
    }
}
