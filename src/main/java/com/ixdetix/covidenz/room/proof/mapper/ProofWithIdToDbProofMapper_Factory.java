/*
 * Builds ProofWithIdToDbProofMapper objects for Dagger. The factory keeps a provider of the proof
 * type mapper, and each get() call fetches a mapper from it and hands it to the new object.
 * newInstance builds one directly from a type mapper the caller already holds.
 */
package com.ixdetix.covidenz.room.proof.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofWithIdToDbProofMapper_Factory implements Factory<ProofWithIdToDbProofMapper> {
  private final Provider<ProofTypeToDbProofTypeMapper> typeMapperProvider;

  public ProofWithIdToDbProofMapper_Factory(
      Provider<ProofTypeToDbProofTypeMapper> typeMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
  }

  @Override
  public ProofWithIdToDbProofMapper get() {
    return newInstance(typeMapperProvider.get());
  }

  public static ProofWithIdToDbProofMapper_Factory create(
      Provider<ProofTypeToDbProofTypeMapper> typeMapperProvider) {
    return new ProofWithIdToDbProofMapper_Factory(typeMapperProvider);
  }

  public static ProofWithIdToDbProofMapper newInstance(ProofTypeToDbProofTypeMapper typeMapper) {
    return new ProofWithIdToDbProofMapper(typeMapper);
  }
}
