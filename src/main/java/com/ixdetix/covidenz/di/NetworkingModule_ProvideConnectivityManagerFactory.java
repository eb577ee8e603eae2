/*
 * Supplies a ConnectivityManager by passing a Context from its provider to
 * NetworkingModule.provideConnectivityManager on each get, and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the connectivity manager from NetworkingModule.
 */
public final class NetworkingModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is resolved on every call; this class keeps no manager.
    return provideConnectivityManager(contextProvider.get());
  }

  public static NetworkingModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // NetworkingModule is reached through its INSTANCE; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideConnectivityManager(context));
  }
}
