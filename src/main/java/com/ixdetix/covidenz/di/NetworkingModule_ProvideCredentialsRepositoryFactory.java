/*
 * Dagger factory for the credentials repository. get() takes a Retrofit from its provider and
 * hands it to NetworkingModule.INSTANCE.provideCredentialsRepository, so the repository is built
 * from whatever Retrofit the graph binds.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.domain.repository.CredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the credentials repository from NetworkingModule.
 */
public final class NetworkingModule_ProvideCredentialsRepositoryFactory implements Factory<CredentialsRepository> {
  /**
   * Read on every get() call rather than at construction, so no Retrofit is resolved until a
   * repository is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkingModule_ProvideCredentialsRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CredentialsRepository get() {
    return provideCredentialsRepository(retrofitProvider.get());
  }

  public static NetworkingModule_ProvideCredentialsRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_ProvideCredentialsRepositoryFactory(retrofitProvider);
  }

  public static CredentialsRepository provideCredentialsRepository(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideCredentialsRepository(retrofit));
  }
}
