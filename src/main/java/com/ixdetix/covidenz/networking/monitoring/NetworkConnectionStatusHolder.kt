package com.ixdetix.covidenz.networking.monitoring

import androidx.lifecycle.MutableLiveData

/**
 * The last known network state; null until the listener has heard of a network.
 */
object NetworkConnectionStatusHolder {
    /**
     * Shared by the whole process. Observers are notified on the main thread after the listener's
     * postValue.
     */
    val networkAvailable = MutableLiveData<Boolean>()
}
