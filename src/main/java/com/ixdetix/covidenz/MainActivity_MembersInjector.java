/*
 * Supplies MainActivity's network connection listener from a provider and writes it directly into
 * the activity's field, which therefore cannot be private.
 */
package com.ixdetix.covidenz;

import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkConnectionListener> networkConnectionListenerProvider;

  public MainActivity_MembersInjector(
      Provider<NetworkConnectionListener> networkConnectionListenerProvider) {
    this.networkConnectionListenerProvider = networkConnectionListenerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkConnectionListener> networkConnectionListenerProvider) {
    return new MainActivity_MembersInjector(networkConnectionListenerProvider);
  }

  /**
   * Each call asks the provider again, so injecting the same activity twice may replace its
   * listener with a different object, depending on the provider's scoping.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNetworkConnectionListener(instance, networkConnectionListenerProvider.get());
  }

  public static void injectNetworkConnectionListener(MainActivity instance,
      NetworkConnectionListener networkConnectionListener) {
    instance.networkConnectionListener = networkConnectionListener;
  }
}
