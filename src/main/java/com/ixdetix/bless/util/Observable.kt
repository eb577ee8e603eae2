/*
 * Contract for objects that accept and release listeners of type T.
 */
package com.ixdetix.bless.util

interface Observable<T> {
    fun registerListener(listener: T)
    fun unregisterListener(listener: T)
}
