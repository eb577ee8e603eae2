/*
 * Builds ProofToRoomProofMapper objects for Dagger. The factory holds a provider of the proof type
 * mapper, and each get() call asks that provider for a mapper and passes it to the mapper's
 * constructor. newInstance skips the provider and builds directly from a type mapper the caller
 * already has.
 */
package com.ixdetix.covidenz.room.proof.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofToRoomProofMapper_Factory implements Factory<ProofToRoomProofMapper> {
  private final Provider<ProofTypeToDbProofTypeMapper> proofTypeMapperProvider;

  public ProofToRoomProofMapper_Factory(
      Provider<ProofTypeToDbProofTypeMapper> proofTypeMapperProvider) {
    this.proofTypeMapperProvider = proofTypeMapperProvider;
  }

  @Override
  public ProofToRoomProofMapper get() {
    return newInstance(proofTypeMapperProvider.get());
  }

  public static ProofToRoomProofMapper_Factory create(
      Provider<ProofTypeToDbProofTypeMapper> proofTypeMapperProvider) {
    return new ProofToRoomProofMapper_Factory(proofTypeMapperProvider);
  }

  public static ProofToRoomProofMapper newInstance(ProofTypeToDbProofTypeMapper proofTypeMapper) {
    return new ProofToRoomProofMapper(proofTypeMapper);
  }
}
