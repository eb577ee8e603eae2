/*
 * Dagger factory that assembles a ConfigurationRepository from a cache data source, a fallback
 * data source, a remote data source and a ConfigurationParser. Each get() resolves all four
 * providers in that order and passes the results to the module's provideConfigurationRepository.
 * The factory holds no instance of its own, so every get() repeats the whole sequence and calls
 * the module again.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final CameraModule module;

  private final Provider<ConfigurationCacheDataSource> cacheDataSourceProvider;

  private final Provider<ConfigurationFallbackDataSource> fallbackDataSourceProvider;

  private final Provider<ConfigurationRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ConfigurationParser> parserProvider;

  /**
   * The four providers are stored unresolved and none is called until get(), so building this
   * factory creates no data source.
   */
  public CameraModule_ProvideConfigurationRepositoryFactory(CameraModule module,
      Provider<ConfigurationCacheDataSource> cacheDataSourceProvider,
      Provider<ConfigurationFallbackDataSource> fallbackDataSourceProvider,
      Provider<ConfigurationRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigurationParser> parserProvider) {
    this.module = module;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.fallbackDataSourceProvider = fallbackDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module, cacheDataSourceProvider.get(), fallbackDataSourceProvider.get(), remoteDataSourceProvider.get(), parserProvider.get());
  }

  public static CameraModule_ProvideConfigurationRepositoryFactory create(CameraModule module,
      Provider<ConfigurationCacheDataSource> cacheDataSourceProvider,
      Provider<ConfigurationFallbackDataSource> fallbackDataSourceProvider,
      Provider<ConfigurationRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigurationParser> parserProvider) {
    return new CameraModule_ProvideConfigurationRepositoryFactory(module, cacheDataSourceProvider, fallbackDataSourceProvider, remoteDataSourceProvider, parserProvider);
  }

  /**
   * Argument order matches the module method's parameters: cache, fallback, remote, parser.
   * checkNotNullFromProvides turns a null repository from the module into a NullPointerException
   * rather than passing it on.
   */
  public static ConfigurationRepository provideConfigurationRepository(CameraModule instance,
      ConfigurationCacheDataSource cacheDataSource,
      ConfigurationFallbackDataSource fallbackDataSource,
      ConfigurationRemoteDataSource remoteDataSource, ConfigurationParser parser) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(cacheDataSource, fallbackDataSource, remoteDataSource, parser));
  }
}
