/*
 * Supplies ProofTypeToDbProofTypeMapper objects to Dagger; the mapper takes no inputs, so one
 * shared factory serves every caller.
 */
package com.ixdetix.covidenz.room.proof.mapper;

import dagger.internal.Factory;

public final class ProofTypeToDbProofTypeMapper_Factory implements Factory<ProofTypeToDbProofTypeMapper> {
  @Override
  public ProofTypeToDbProofTypeMapper get() {
    // A new mapper is made on each call; only the factory itself is shared.
    return newInstance();
  }

  public static ProofTypeToDbProofTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProofTypeToDbProofTypeMapper newInstance() {
    return new ProofTypeToDbProofTypeMapper();
  }

  /**
   * Holder class delays building the shared factory until create() first reads INSTANCE, using
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ProofTypeToDbProofTypeMapper_Factory INSTANCE = new ProofTypeToDbProofTypeMapper_Factory();
  }
}
