/*
 * Wraps CameraModule.providesGreenPassTestToDomainMapper as a Factory that calls the module on
 * every get and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.GreenPassTestToDomainTestMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the test mapper from CameraModule.
 */
public final class CameraModule_ProvidesGreenPassTestToDomainMapperFactory implements Factory<GreenPassTestToDomainTestMapper> {
  private final CameraModule module;

  /**
   * Stores only the module, since the mapper method takes no arguments.
   */
  public CameraModule_ProvidesGreenPassTestToDomainMapperFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public GreenPassTestToDomainTestMapper get() {
    // Shares the static method's null check.
    return providesGreenPassTestToDomainMapper(module);
  }

  public static CameraModule_ProvidesGreenPassTestToDomainMapperFactory create(CameraModule module) {
    return new CameraModule_ProvidesGreenPassTestToDomainMapperFactory(module);
  }

  public static GreenPassTestToDomainTestMapper providesGreenPassTestToDomainMapper(
      CameraModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesGreenPassTestToDomainMapper());
  }
}
