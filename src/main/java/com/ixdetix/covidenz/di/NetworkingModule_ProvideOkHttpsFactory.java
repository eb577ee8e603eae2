/*
 * Dagger factory for the OkHttpClient. get() takes a Context from its provider and passes it to
 * NetworkingModule.INSTANCE.provideOkHttps.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the shared OkHttpClient from NetworkingModule.
 */
public final class NetworkingModule_ProvideOkHttpsFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideOkHttpsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttps(contextProvider.get());
  }

  public static NetworkingModule_ProvideOkHttpsFactory create(Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideOkHttpsFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttps(Context context) {
    // A null client from the module throws here. The module is called on every get(), so any
    // sharing of one client has to come from scoping outside this factory.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideOkHttps(context));
  }
}
