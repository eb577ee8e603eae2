/*
 * Enumerates two USB device kinds: scanner and printer.
 */
package com.ixdetix.covidenz.data.usb

enum class DeviceType { Scanner, Printer }
