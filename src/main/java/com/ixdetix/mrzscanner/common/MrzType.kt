/*
 * Input layouts, each recognised only by its total character count.
 */
package com.ixdetix.mrzscanner.common

enum class MrzType(val length: Int) {
    TYPE3(88),
    TYPE2(72),
    TYPE1(90)
}
