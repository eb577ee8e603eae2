/*
 * Dagger factory for ProofApi. get() pulls a Retrofit from its provider and passes it to
 * NetworkingModule.INSTANCE.provideProofApi, while create() only stores the provider.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.networking.ProofApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the proof API from NetworkingModule.
 */
public final class NetworkingModule_ProvideProofApiFactory implements Factory<ProofApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkingModule_ProvideProofApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProofApi get() {
    return provideProofApi(retrofitProvider.get());
  }

  public static NetworkingModule_ProvideProofApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_ProvideProofApiFactory(retrofitProvider);
  }

  public static ProofApi provideProofApi(Retrofit retrofit) {
    // Can be called directly with a ready Retrofit, as get() does; a null ProofApi from the module
    // throws rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideProofApi(retrofit));
  }
}
