/*
 * Wraps CameraModule.providesGreenPassPersonToDomainMapper as a Factory, calling it again on every
 * get and rejecting a null result.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.GreenPassPersonToDomainPersonMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the person mapper from CameraModule.
 */
public final class CameraModule_ProvidesGreenPassPersonToDomainMapperFactory implements Factory<GreenPassPersonToDomainPersonMapper> {
  private final CameraModule module;

  /**
   * Needs only the module, because the mapper method takes no arguments.
   */
  public CameraModule_ProvidesGreenPassPersonToDomainMapperFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public GreenPassPersonToDomainPersonMapper get() {
    // Delegates to the static method, so both paths share the same null check.
    return providesGreenPassPersonToDomainMapper(module);
  }

  public static CameraModule_ProvidesGreenPassPersonToDomainMapperFactory create(CameraModule module) {
    return new CameraModule_ProvidesGreenPassPersonToDomainMapperFactory(module);
  }

  public static GreenPassPersonToDomainPersonMapper providesGreenPassPersonToDomainMapper(
      CameraModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGreenPassPersonToDomainMapper());
  }
}
