/*
 * Dagger factory for the configuration fallback data source. Each get() obtains a Context and then
 * a ConfigurationParser from their providers and hands both to the module's
 * provideConfigurationFallbackDataSource. Nothing is cached here, so each get() call is another
 * module call.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideConfigurationFallbackDataSourceFactory implements Factory<ConfigurationFallbackDataSource> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationParser> parserProvider;

  /**
   * Holds providers rather than instances, so dependencies are resolved only when get() runs.
   */
  public CameraModule_ProvideConfigurationFallbackDataSourceFactory(CameraModule module,
      Provider<Context> contextProvider, Provider<ConfigurationParser> parserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ConfigurationFallbackDataSource get() {
    return provideConfigurationFallbackDataSource(module, contextProvider.get(), parserProvider.get());
  }

  public static CameraModule_ProvideConfigurationFallbackDataSourceFactory create(
      CameraModule module, Provider<Context> contextProvider,
      Provider<ConfigurationParser> parserProvider) {
    return new CameraModule_ProvideConfigurationFallbackDataSourceFactory(module, contextProvider, parserProvider);
  }

  /**
   * Rejects a null return from the module with NullPointerException instead of returning it.
   */
  public static ConfigurationFallbackDataSource provideConfigurationFallbackDataSource(
      CameraModule instance, Context context, ConfigurationParser parser) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationFallbackDataSource(context, parser));
  }
}
