/*
 * Dagger factory for the proof repository, which needs a ProofApi and a ProofToProofDtoMapper.
 * get() resolves the API provider, then the mapper provider, and passes both to
 * NetworkingModule.INSTANCE.provideProofRepository. The static provideProofRepository lets a
 * caller that already holds both objects skip the providers.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.domain.repository.ProofRepository;
import com.ixdetix.covidenz.networking.ProofApi;
import com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the remote proof repository from NetworkingModule.
 */
public final class NetworkingModule_ProvideProofRepositoryFactory implements Factory<ProofRepository> {
  private final Provider<ProofApi> proofApiProvider;

  private final Provider<ProofToProofDtoMapper> proofToProofDtoMapperProvider;

  public NetworkingModule_ProvideProofRepositoryFactory(Provider<ProofApi> proofApiProvider,
      Provider<ProofToProofDtoMapper> proofToProofDtoMapperProvider) {
    this.proofApiProvider = proofApiProvider;
    this.proofToProofDtoMapperProvider = proofToProofDtoMapperProvider;
  }

  @Override
  public ProofRepository get() {
    // Each call resolves both providers again; if either provider throws, no repository is built.
    return provideProofRepository(proofApiProvider.get(), proofToProofDtoMapperProvider.get());
  }

  public static NetworkingModule_ProvideProofRepositoryFactory create(
      Provider<ProofApi> proofApiProvider,
      Provider<ProofToProofDtoMapper> proofToProofDtoMapperProvider) {
    return new NetworkingModule_ProvideProofRepositoryFactory(proofApiProvider, proofToProofDtoMapperProvider);
  }

  public static ProofRepository provideProofRepository(ProofApi proofApi,
      ProofToProofDtoMapper proofToProofDtoMapper) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideProofRepository(proofApi, proofToProofDtoMapper));
  }
}
