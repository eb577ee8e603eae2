/*
 * Dagger factory for the remote configuration data source. Each get() takes an OkHttpClient and
 * then a DownloadedConfigurationValidator from their providers and passes them to the module's
 * provideRemoteGreenPassportCertificatesDataSource. The factory caches nothing, so every get()
 * goes through the module again, and the result must be non-null.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory implements Factory<ConfigurationRemoteDataSource> {
  private final CameraModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<DownloadedConfigurationValidator> downloadValidatorProvider;

  /**
   * Stores providers only; neither the HTTP client nor the validator is requested until get().
   */
  public CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory(CameraModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<DownloadedConfigurationValidator> downloadValidatorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.downloadValidatorProvider = downloadValidatorProvider;
  }

  @Override
  public ConfigurationRemoteDataSource get() {
    return provideRemoteGreenPassportCertificatesDataSource(module, httpClientProvider.get(), downloadValidatorProvider.get());
  }

  public static CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory create(
      CameraModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<DownloadedConfigurationValidator> downloadValidatorProvider) {
    return new CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory(module, httpClientProvider, downloadValidatorProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. A null from the module becomes a
   * NullPointerException rather than a returned value.
   */
  public static ConfigurationRemoteDataSource provideRemoteGreenPassportCertificatesDataSource(
      CameraModule instance, OkHttpClient httpClient,
      DownloadedConfigurationValidator downloadValidator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteGreenPassportCertificatesDataSource(httpClient, downloadValidator));
  }
}
