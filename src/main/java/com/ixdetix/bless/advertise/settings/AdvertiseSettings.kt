/*
 * Holds BLE advertising options (mode, transmit power, timeout in milliseconds, connectability) as
 * an immutable Parcelable value created through Builder. The companion supplies the defaults and
 * the Parcelable creator, and converts from the platform's AdvertiseSettings;
 * toAndroidAdvertiseSettings converts back for the platform advertiser. writeToParcel and the
 * Parcel constructor must write and read the same four fields in the same order.
 */
package com.ixdetix.bless.advertise.settings

import android.os.Parcel
import android.os.Parcelable

class AdvertiseSettings private constructor(
    val advertisingMode: AdvertisingMode = DEFAULT_ADVERTISING_MODE,
    val txPowerLevel: TxPowerLevel = DEFAULT_TX_POWER_LEVEL,
    val timeoutMillis: Int = DEFAULT_TIMEOUT,
    val connectable: Boolean = DEFAULT_IS_CONNECTABLE
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdvertiseSettings> {
        private val DEFAULT_ADVERTISING_MODE: AdvertisingMode = AdvertisingMode.BALANCED
        private val DEFAULT_TX_POWER_LEVEL: TxPowerLevel = TxPowerLevel.MEDIUM
        /**
         * Timeout of 1,000 ms used whenever the builder's timeoutMillis is never called, so
         * default() carries this value.
         */
        private const val DEFAULT_TIMEOUT = 1_000
        private const val DEFAULT_IS_CONNECTABLE = false

        fun default() = AdvertiseSettings.Builder().build()

        override fun createFromParcel(parcel: Parcel): AdvertiseSettings {
            return AdvertiseSettings(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseSettings?> {
            return arrayOfNulls(size)
        }

        /**
         * Throws IllegalArgumentException from fromInt if the platform mode or power value matches
         * no enum entry.
         */
        fun fromAndroidAdvertiseSettings(settings: android.bluetooth.le.AdvertiseSettings): AdvertiseSettings {
            return AdvertiseSettings.Builder()
                .advertisingMode(AdvertisingMode.fromInt(settings.mode))
                .connectable(settings.isConnectable)
                .timeoutMillis(settings.timeout)
                .txPowerLevel(TxPowerLevel.fromInt(settings.txPowerLevel))
                .build()
        }
    }

    /**
     * Converts back using each enum's androidValue, not its ordinal, since the two differ
     * (LOW_POWER is ordinal 2 but value 0).
     */
    internal fun toAndroidAdvertiseSettings(): android.bluetooth.le.AdvertiseSettings {
        return android.bluetooth.le.AdvertiseSettings.Builder()
            .setAdvertiseMode(advertisingMode.androidValue)
            .setTxPowerLevel(txPowerLevel.androidValue)
            .setTimeout(timeoutMillis)
            .setConnectable(connectable)
            .build()
    }

    /**
     * Reads fields in writeToParcel's order; enums are stored by ordinal, so reordering
     * AdvertisingMode or TxPowerLevel entries changes what parceled data means, and an
     * out-of-range ordinal throws on the array index.
     */
    constructor(parcel: Parcel) :
        this(
            advertisingMode = AdvertisingMode.values()[parcel.readInt()],
            txPowerLevel = TxPowerLevel.values()[parcel.readInt()],
            timeoutMillis = parcel.readInt(),
            connectable = parcel.readByte() != 0.toByte()
        )

    /**
     * Starts from the same defaults as the constructor; each setter returns this builder for
     * chaining and build copies the current values, so one builder can produce several instances.
     */
    class Builder {
        private var advertisingMode: AdvertisingMode = DEFAULT_ADVERTISING_MODE
        private var txPowerLevel: TxPowerLevel = DEFAULT_TX_POWER_LEVEL
        private var timeoutMillis = DEFAULT_TIMEOUT
        private var connectable = DEFAULT_IS_CONNECTABLE

        fun advertisingMode(mode: AdvertisingMode) =
            apply {
                this.advertisingMode = mode
            }

        fun txPowerLevel(level: TxPowerLevel) =
            apply { this.txPowerLevel = level }

        fun timeoutMillis(millis: Int) =
            apply { this.timeoutMillis = millis }

        fun connectable(connectable: Boolean) =
            apply { this.connectable = connectable }

        fun build() =
            AdvertiseSettings(
                advertisingMode = advertisingMode,
                txPowerLevel = txPowerLevel,
                timeoutMillis = timeoutMillis,
                connectable = connectable
            )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Ordinal, not androidValue; the Parcel constructor looks it up again with
            // values()[ordinal].
            writeInt(advertisingMode.ordinal)
            writeInt(txPowerLevel.ordinal)
            writeInt(timeoutMillis)
            // The boolean goes out as one byte, 1 or 0; reading treats any nonzero byte as true.
            writeByte(if (connectable) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdvertiseSettings

        if (advertisingMode != other.advertisingMode) return false
        if (txPowerLevel != other.txPowerLevel) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (connectable != other.connectable) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal settings hash equally.
     */
    override fun hashCode(): Int {
        var result = advertisingMode.hashCode()
        result = 31 * result + txPowerLevel.hashCode()
        result = 31 * result + timeoutMillis
        result = 31 * result + connectable.hashCode()
        return result
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
