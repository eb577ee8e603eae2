/*
 * Dagger factory for Retrofit. get() takes an OkHttpClient from its provider and hands it to
 * NetworkingModule.INSTANCE.provideRetrofit, so Retrofit uses whichever HTTP client the graph
 * binds.
 */
package com.ixdetix.covidenz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the shared Retrofit from NetworkingModule.
 */
public final class NetworkingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkingModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider.get());
  }

  public static NetworkingModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkingModule_ProvideRetrofitFactory(clientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client) {
    // Throws instead of returning a null Retrofit from the module.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideRetrofit(client));
  }
}
