/*
 * Builds a ScanDataDecoder for dependency injection by resolving four dependencies and passing
 * them to CameraModule.provideScanDataDecoder. The instance path, get, pulls the configuration
 * repository, certificate provider, JS rules validator and certificate mapper from their providers
 * on each call. The static provideScanDataDecoder does the same work for callers that already hold
 * those values. A null result from the module is rejected with a NullPointerException.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper;
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder;
import com.ixdetix.greenpass.sample.data.verification.GreenPassportCertificateProvider;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the scan data decoder from the configuration, certificate provider, rules validator and
 * mapper.
 */
public final class CameraModule_ProvideScanDataDecoderFactory implements Factory<ScanDataDecoder> {
  /**
   * Module instance whose provideScanDataDecoder method does the actual construction.
   */
  private final CameraModule module;

  /**
   * Providers are kept unresolved, so each dependency is fetched only when get runs.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GreenPassportCertificateProvider> certificateProviderProvider;

  private final Provider<JsRulesValidator> jsRulesValidatorProvider;

  private final Provider<CovidGreenPassportToDomainCertificateMapper> greenPassToCertificateMapperProvider;

  public CameraModule_ProvideScanDataDecoderFactory(CameraModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GreenPassportCertificateProvider> certificateProviderProvider,
      Provider<JsRulesValidator> jsRulesValidatorProvider,
      Provider<CovidGreenPassportToDomainCertificateMapper> greenPassToCertificateMapperProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.certificateProviderProvider = certificateProviderProvider;
    this.jsRulesValidatorProvider = jsRulesValidatorProvider;
    this.greenPassToCertificateMapperProvider = greenPassToCertificateMapperProvider;
  }

  @Override
  public ScanDataDecoder get() {
    // Resolves all four providers in argument order on every call and keeps nothing. Whether
    // callers receive the same decoder each time depends on the providers and the module, not on
    // this class.
    return provideScanDataDecoder(module, configurationRepositoryProvider.get(), certificateProviderProvider.get(), jsRulesValidatorProvider.get(), greenPassToCertificateMapperProvider.get());
  }

  public static CameraModule_ProvideScanDataDecoderFactory create(CameraModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GreenPassportCertificateProvider> certificateProviderProvider,
      Provider<JsRulesValidator> jsRulesValidatorProvider,
      Provider<CovidGreenPassportToDomainCertificateMapper> greenPassToCertificateMapperProvider) {
    // Equivalent to calling the constructor with the same arguments.
    return new CameraModule_ProvideScanDataDecoderFactory(module, configurationRepositoryProvider, certificateProviderProvider, jsRulesValidatorProvider, greenPassToCertificateMapperProvider);
  }

  public static ScanDataDecoder provideScanDataDecoder(CameraModule instance,
      ConfigurationRepository configurationRepository,
      GreenPassportCertificateProvider certificateProvider, JsRulesValidator jsRulesValidator,
      CovidGreenPassportToDomainCertificateMapper greenPassToCertificateMapper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideScanDataDecoder(configurationRepository, certificateProvider, jsRulesValidator, greenPassToCertificateMapper));
  }
}
