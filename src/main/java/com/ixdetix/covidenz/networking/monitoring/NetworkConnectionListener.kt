/*
 * Once registered with ConnectivityManager for the given NetworkRequest, it posts true when a
 * matching network becomes available and false when one is lost.
 */
package com.ixdetix.covidenz.networking.monitoring

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

/**
 * Keeps NetworkConnectionStatusHolder up to date while registered.
 */
class NetworkConnectionListener(
    private val connectivityManager: ConnectivityManager,
    private val networkRequest: NetworkRequest
) : ConnectivityManager.NetworkCallback() {

    fun register() = connectivityManager.registerNetworkCallback(networkRequest, this)

    fun unregister() = connectivityManager.unregisterNetworkCallback(this)

    /**
     * Callbacks arrive off the main thread, which is why it uses postValue rather than setValue.
     */
    override fun onAvailable(network: Network) {
        NetworkConnectionStatusHolder.networkAvailable.postValue(true)
    }

    override fun onLost(network: Network) {
        NetworkConnectionStatusHolder.networkAvailable.postValue(false)
    }
}
