/*
 * Dagger factory for the NetworkRequest, which the module builds without any inputs, so the
 * factory has no state and one instance serves every caller.
 */
package com.ixdetix.covidenz.di;

import android.net.NetworkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the network request from NetworkingModule.
 */
public final class NetworkingModule_ProvideNetworkRequestFactory implements Factory<NetworkRequest> {
  @Override
  public NetworkRequest get() {
    return provideNetworkRequest();
  }

  public static NetworkingModule_ProvideNetworkRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkRequest provideNetworkRequest() {
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideNetworkRequest());
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE exactly once, on the first create() call, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideNetworkRequestFactory INSTANCE = new NetworkingModule_ProvideNetworkRequestFactory();
  }
}
