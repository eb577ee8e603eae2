/*
 * Dagger factory that obtains a DownloadedConfigurationValidator from the module, which needs no
 * other dependencies. Each get() calls the module anew and rejects a null result with
 * NullPointerException.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideDownloadedConfigurationValidatorFactory implements Factory<DownloadedConfigurationValidator> {
  private final CameraModule module;

  public CameraModule_ProvideDownloadedConfigurationValidatorFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public DownloadedConfigurationValidator get() {
    return provideDownloadedConfigurationValidator(module);
  }

  /**
   * Static creator equivalent to the constructor, taking only the module instance.
   */
  public static CameraModule_ProvideDownloadedConfigurationValidatorFactory create(
      CameraModule module) {
    return new CameraModule_ProvideDownloadedConfigurationValidatorFactory(module);
  }

  public static DownloadedConfigurationValidator provideDownloadedConfigurationValidator(
      CameraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedConfigurationValidator());
  }
}
