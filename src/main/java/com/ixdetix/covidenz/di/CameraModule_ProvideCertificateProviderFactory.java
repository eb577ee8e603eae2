/*
 * Dagger factory that builds a GreenPassportCertificateProvider. It passes a
 * ConfigurationRepository, fetched from its provider on each get(), to the module's
 * provideCertificateProvider. The factory stores no result, so every get() calls the module again.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.greenpass.sample.data.verification.GreenPassportCertificateProvider;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCertificateProviderFactory implements Factory<GreenPassportCertificateProvider> {
  private final CameraModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public CameraModule_ProvideCertificateProviderFactory(CameraModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GreenPassportCertificateProvider get() {
    return provideCertificateProvider(module, configurationRepositoryProvider.get());
  }

  public static CameraModule_ProvideCertificateProviderFactory create(CameraModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CameraModule_ProvideCertificateProviderFactory(module, configurationRepositoryProvider);
  }

  /**
   * Static entry point that works without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null, so a null provider is never handed
   * back.
   */
  public static GreenPassportCertificateProvider provideCertificateProvider(CameraModule instance,
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateProvider(configurationRepository));
  }
}
