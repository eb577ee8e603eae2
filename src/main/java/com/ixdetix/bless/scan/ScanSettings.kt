/*
 * Carries a report delay and scan mode, built through Builder with defaults of 0 and BALANCED.
 * They are converted to Android's ScanSettings when a scan starts. writeToParcel writes the delay
 * and then the mode's name, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.ixdetix.bless.scan

import android.os.Parcel
import android.os.Parcelable

class ScanSettings private constructor(
    val reportDelay: Long = DEFAULT_REPORT_DELAY,
    val scanMode: ScanMode = DEFAULT_SCAN_MODE
) : Parcelable {

    companion object {

        private const val DEFAULT_REPORT_DELAY = 0L
        private val DEFAULT_SCAN_MODE = ScanMode.BALANCED

        @JvmField
        val CREATOR: Parcelable.Creator<ScanSettings> =
            object : Parcelable.Creator<ScanSettings> {
                // valueOf throws IllegalArgumentException for a string that names no ScanMode, and
                // !! throws on a null string.
                override fun createFromParcel(parcel: Parcel) = ScanSettings(
                    parcel.readLong(),
                    ScanMode.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<ScanSettings?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Equals a fresh Builder's output: delay 0, mode BALANCED.
         */
        fun default(): ScanSettings = ScanSettings.Builder().build()
    }

    class Builder {

        /**
         * Builder fields start at the companion defaults, so any value left unset matches
         * default().
         */
        private var reportDelay = DEFAULT_REPORT_DELAY
        private var scanMode = DEFAULT_SCAN_MODE

        /**
         * Set report delay timestamp.
         *
         * [setReportDelay] must be > 0 to be effective.
         */
        fun reportDelay(reportDelay: Long): Builder {
            this.reportDelay = reportDelay
            return this
        }

        /**
         * Set scan mode for Bluetooth LE scan.
         */
        fun scanMode(scanMode: ScanMode): Builder {
            this.scanMode = scanMode
            return this
        }

        /**
         * Build [ScanSettings].
         */
        fun build(): ScanSettings {
            return ScanSettings(reportDelay, scanMode)
        }
    }

    /**
     * Called by BleScannerImpl each time a scan starts.
     */
    internal fun toAndroidScanSettings(): android.bluetooth.le.ScanSettings {
        // The when covers every ScanMode, so a new constant fails compilation until it gets a
        // mapping here.
        val androidScanMode = when (scanMode) {
            ScanMode.LOW_POWER -> android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER
            ScanMode.BALANCED -> android.bluetooth.le.ScanSettings.SCAN_MODE_BALANCED
            ScanMode.LOW_LATENCY -> android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY
        }

        // With the default delay of 0, Android reports each result as it arrives rather than in
        // batches.
        return android.bluetooth.le.ScanSettings.Builder()
                .setReportDelay(reportDelay)
                .setScanMode(androidScanMode)
                .build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(reportDelay)
        // Stored by name, so reading a parcel back depends on the constant names staying the same.
        dest.writeString(scanMode.name)
    }
}
