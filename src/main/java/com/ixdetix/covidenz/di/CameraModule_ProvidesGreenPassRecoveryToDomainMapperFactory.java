/*
 * Wraps CameraModule.providesGreenPassRecoveryToDomainMapper as a Factory; each get calls the
 * module afresh and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.GreenPassRecoveryToDomainRecoveryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recovery mapper from CameraModule.
 */
public final class CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory implements Factory<GreenPassRecoveryToDomainRecoveryMapper> {
  private final CameraModule module;

  /**
   * The module is the only dependency, because the mapper method takes no arguments.
   */
  public CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public GreenPassRecoveryToDomainRecoveryMapper get() {
    // Goes through the static method, so instance and static callers get the same null check.
    return providesGreenPassRecoveryToDomainMapper(module);
  }

  public static CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory create(
      CameraModule module) {
    return new CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory(module);
  }

  public static GreenPassRecoveryToDomainRecoveryMapper providesGreenPassRecoveryToDomainMapper(
      CameraModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGreenPassRecoveryToDomainMapper());
  }
}
