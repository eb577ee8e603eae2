package com.ixdetix.covidenz.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: an observer that attaches later, e.g. after a
 * configuration change, does not get the last value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only one observer consumes each value: the first to see it clears the flag, and later
        // observers skip it.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // Raised before dispatch, because super.setValue notifies active observers at once.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Signals an event that carries no value.
     */
    fun call() {
        // Goes through setValue, so it marks the event pending too; observers receive null.
        value = null
    }
}
