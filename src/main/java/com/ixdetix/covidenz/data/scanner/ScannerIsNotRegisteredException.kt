/*
 * Unchecked error for a USB manufacturer with no matching scanner class.
 */
package com.ixdetix.covidenz.data.scanner

class ScannerIsNotRegisteredException(scannerManufacturerName: String)
    : RuntimeException("Device : $scannerManufacturerName")
