/*
 * Dagger factory for the proof-to-DTO mapper, which the module creates with no inputs, so this
 * factory keeps no state and create() hands out one shared instance.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the proof DTO mapper from NetworkingModule.
 */
public final class NetworkingModule_ProvideProofDtoMapperFactory implements Factory<ProofToProofDtoMapper> {
  @Override
  public ProofToProofDtoMapper get() {
    return provideProofDtoMapper();
  }

  public static NetworkingModule_ProvideProofDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProofToProofDtoMapper provideProofDtoMapper() {
    // Throws if the module returns null instead of a mapper.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideProofDtoMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideProofDtoMapperFactory INSTANCE = new NetworkingModule_ProvideProofDtoMapperFactory();
  }
}
