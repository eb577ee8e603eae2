/*
 * Dagger factory that supplies the ConfigurationCacheDataSource through the module's
 * provideGreenPassportCertificatesCacheManager. On each get() it passes a Context and a
 * ConfigurationParser obtained from their providers. The type it produces is the same one the
 * repository factory takes as its cache dependency.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory implements Factory<ConfigurationCacheDataSource> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationParser> parserProvider;

  /**
   * The providers stay unresolved until get(), so construction requests no Context or parser.
   */
  public CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory(CameraModule module,
      Provider<Context> contextProvider, Provider<ConfigurationParser> parserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ConfigurationCacheDataSource get() {
    return provideGreenPassportCertificatesCacheManager(module, contextProvider.get(), parserProvider.get());
  }

  public static CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory create(
      CameraModule module, Provider<Context> contextProvider,
      Provider<ConfigurationParser> parserProvider) {
    return new CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory(module, contextProvider, parserProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null cache.
   */
  public static ConfigurationCacheDataSource provideGreenPassportCertificatesCacheManager(
      CameraModule instance, Context context, ConfigurationParser parser) {
    return Preconditions.checkNotNullFromProvides(instance.provideGreenPassportCertificatesCacheManager(context, parser));
  }
}
