/*
 * Dagger factory for the network connection listener. get() resolves the ConnectivityManager
 * provider first and the NetworkRequest provider second, following Java's left-to-right argument
 * order, then passes both to NetworkingModule.INSTANCE.provideNetworkConnectionListener. create()
 * only wraps the two providers, and nothing is resolved until get() runs.
 */
package com.ixdetix.covidenz.di;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the network connection listener from NetworkingModule.
 */
public final class NetworkingModule_ProvideNetworkConnectionListenerFactory implements Factory<NetworkConnectionListener> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the request filter that the module method receives alongside the ConnectivityManager.
   */
  private final Provider<NetworkRequest> networkRequestProvider;

  public NetworkingModule_ProvideNetworkConnectionListenerFactory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NetworkRequest> networkRequestProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.networkRequestProvider = networkRequestProvider;
  }

  @Override
  public NetworkConnectionListener get() {
    return provideNetworkConnectionListener(connectivityManagerProvider.get(), networkRequestProvider.get());
  }

  public static NetworkingModule_ProvideNetworkConnectionListenerFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NetworkRequest> networkRequestProvider) {
    return new NetworkingModule_ProvideNetworkConnectionListenerFactory(connectivityManagerProvider, networkRequestProvider);
  }

  public static NetworkConnectionListener provideNetworkConnectionListener(
      ConnectivityManager connectivityManager, NetworkRequest networkRequest) {
    // Static entry point that works without a factory instance; a null result from the module
    // throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideNetworkConnectionListener(connectivityManager, networkRequest));
  }
}
