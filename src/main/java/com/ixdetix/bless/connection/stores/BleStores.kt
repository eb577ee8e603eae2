/*
 * Declares an observable store contract whose callers read, write or toggle notifications, while
 * registered listeners receive each loaded value or an error.
 */
package com.ixdetix.bless.connection.stores

import com.ixdetix.bless.util.Observable

internal interface BleStores<T> : Observable<BleStores.Listener<T>> {

    interface Listener<T> {
        fun onData(store: T)
        fun onError(throwable: Throwable)
    }

    fun read()
    fun write(store: T)
    fun enableNotify()
    fun disableNotify()
}
