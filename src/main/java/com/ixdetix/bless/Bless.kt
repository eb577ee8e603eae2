/*
 * Holds one process-wide entry point that gates use on a licence check, keeps the application
 * context, and lazily builds one shared Bluetooth adapter with the scanner, advertiser and bonder
 * over it. initialize must run before anything that reads applicationContext, which here means the
 * bonder and both connection factories.
 */
package com.ixdetix.bless

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import com.ixdetix.bless.advertise.BleAdvertiser
import com.ixdetix.bless.advertise.BleAdvertiserImpl
import com.ixdetix.bless.bonding.DeviceBonder
import com.ixdetix.bless.bonding.DeviceBonderImpl
import com.ixdetix.bless.connection.BleConnection
import com.ixdetix.bless.connection.BleConnectionImpl
import com.ixdetix.bless.connection.retry.BleReconnectableConnectionImpl
import com.ixdetix.bless.licensing.LicenseChecker
import com.ixdetix.bless.licensing.validation.InvalidLicensingException
import com.ixdetix.bless.scan.BleScanner
import com.ixdetix.bless.scan.BleScannerImpl
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object Bless {

    private var appContext: Context? = null
    /**
     * Throws until initialize has stored a context, so any feature that needs a context fails
     * loudly instead of working with null.
     */
    internal val applicationContext: Context
        get() = appContext ?: throw RuntimeException("Bless is not initialized.")

    /**
     * Two threads, created on the first initialize call and handed to the licence check.
     */
    private val executorService: ExecutorService by lazy { Executors.newFixedThreadPool(2) }
    internal val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    val bleScanner: BleScanner by lazy { BleScannerImpl(bluetoothAdapter) }
    val bleAdvertiser: BleAdvertiser by lazy { BleAdvertiserImpl(bluetoothAdapter) }
    /**
     * If this is first read before initialize, it throws; Kotlin's lazy does not cache a failed
     * initializer, so a later read after initialize succeeds.
     */
    val deviceBonder: DeviceBonder by lazy { DeviceBonderImpl(applicationContext, bluetoothAdapter) }

    @Throws(
        InvalidLicensingException::class,
        PackageManager.NameNotFoundException::class
    )
    fun initialize(context: Context) {
        LicenseChecker(context, executorService).checkLicense()
        // Only the application context is kept, because holding an Activity in this singleton
        // would outlive that Activity. It is stored after the licence check, so a refused check
        // leaves the library uninitialized.
        appContext = context.applicationContext
    }

    /**
     * getRemoteDevice rejects a malformed address before the context is read, so that error comes
     * first even when the library is uninitialized; each call returns a new connection object.
     */
    fun createBleConnection(address: String): BleConnection {
        val device = bluetoothAdapter.getRemoteDevice(address)
        return BleConnectionImpl(device, applicationContext)
    }

    fun createBleConnection(
        address: String,
        retryIntervals: Array<Long>,
        timeUnit: TimeUnit
    ): BleConnection {
        val device = bluetoothAdapter.getRemoteDevice(address)
        return BleReconnectableConnectionImpl(device, applicationContext, retryIntervals, timeUnit)
    }
}
