/*
 * An immutable address and optional name that only code in this module can construct.
 */
package com.ixdetix.bless

data class BluetoothDevice internal constructor(
    val address: String,
    val name: String?
)
