package com.ixdetix.covidenz.domain.repository

interface DeviceManager {

    /**
     * Get connected printer.
     */
    fun getPrinter(): Printer?

    /**
     * Starts searching for devices.
     */
    suspend fun startScanning()

    /**
     * Stops searching for devices.
     */
    fun stopScanning()

    /**
     * Closes connection to all devices
     */
    fun disconnectAll()

    /**
     * Registers the handler that receives each read text as a String.
     */
    fun setTextReadCallback(callback: (String) -> Unit)

    /**
     * The callback takes no argument, so after it fires the printer must be fetched again with
     * getPrinter.
     */
    fun setPrinterChangeCallback(callback: () -> Unit)
}
