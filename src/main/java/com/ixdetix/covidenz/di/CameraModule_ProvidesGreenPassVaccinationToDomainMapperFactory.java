/*
 * Wraps CameraModule.providesGreenPassVaccinationToDomainMapper as a Factory of
 * GreenPassVaccinationsToDomainVaccinationsMapper, calling the module on every get and rejecting a
 * null result.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.GreenPassVaccinationsToDomainVaccinationsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the vaccination mapper from CameraModule.
 */
public final class CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory implements Factory<GreenPassVaccinationsToDomainVaccinationsMapper> {
  private final CameraModule module;

  /**
   * Only the module is stored, because the mapper method takes no arguments.
   */
  public CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public GreenPassVaccinationsToDomainVaccinationsMapper get() {
    // Routed through the static method, so both entry points apply the same null check.
    return providesGreenPassVaccinationToDomainMapper(module);
  }

  public static CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory create(
      CameraModule module) {
    return new CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory(module);
  }

  public static GreenPassVaccinationsToDomainVaccinationsMapper providesGreenPassVaccinationToDomainMapper(
      CameraModule instance) {
    // Throws NullPointerException when the module returns null; any other value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providesGreenPassVaccinationToDomainMapper());
  }
}
