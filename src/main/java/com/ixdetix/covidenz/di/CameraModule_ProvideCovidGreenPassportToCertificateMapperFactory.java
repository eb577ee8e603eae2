/*
 * Dagger factory that builds the mapper turning a COVID green passport into a domain certificate.
 * It combines four sub-mappers for person, vaccinations, recovery and test, each taken from its
 * own provider at get() time, and hands them to the module's
 * provideCovidGreenPassportToCertificateMapper. No mapper is cached here: every get() resolves the
 * four providers and calls the module again, and a null result is refused.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassPersonToDomainPersonMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassRecoveryToDomainRecoveryMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassTestToDomainTestMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassVaccinationsToDomainVaccinationsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory implements Factory<CovidGreenPassportToDomainCertificateMapper> {
  private final CameraModule module;

  private final Provider<GreenPassPersonToDomainPersonMapper> personMapperProvider;

  private final Provider<GreenPassVaccinationsToDomainVaccinationsMapper> vaccinationsMapperProvider;

  private final Provider<GreenPassRecoveryToDomainRecoveryMapper> recoveryToDomainRecoveryMapperProvider;

  private final Provider<GreenPassTestToDomainTestMapper> testToDomainTestMapperProvider;

  /**
   * Only stores the module and the providers, so constructing the factory creates none of the
   * sub-mappers.
   */
  public CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory(CameraModule module,
      Provider<GreenPassPersonToDomainPersonMapper> personMapperProvider,
      Provider<GreenPassVaccinationsToDomainVaccinationsMapper> vaccinationsMapperProvider,
      Provider<GreenPassRecoveryToDomainRecoveryMapper> recoveryToDomainRecoveryMapperProvider,
      Provider<GreenPassTestToDomainTestMapper> testToDomainTestMapperProvider) {
    this.module = module;
    this.personMapperProvider = personMapperProvider;
    this.vaccinationsMapperProvider = vaccinationsMapperProvider;
    this.recoveryToDomainRecoveryMapperProvider = recoveryToDomainRecoveryMapperProvider;
    this.testToDomainTestMapperProvider = testToDomainTestMapperProvider;
  }

  @Override
  public CovidGreenPassportToDomainCertificateMapper get() {
    // Java evaluates the arguments left to right, so the person mapper is obtained first and the
    // test mapper last.
    return provideCovidGreenPassportToCertificateMapper(module, personMapperProvider.get(), vaccinationsMapperProvider.get(), recoveryToDomainRecoveryMapperProvider.get(), testToDomainTestMapperProvider.get());
  }

  public static CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory create(
      CameraModule module,
      Provider<GreenPassPersonToDomainPersonMapper> personMapperProvider,
      Provider<GreenPassVaccinationsToDomainVaccinationsMapper> vaccinationsMapperProvider,
      Provider<GreenPassRecoveryToDomainRecoveryMapper> recoveryToDomainRecoveryMapperProvider,
      Provider<GreenPassTestToDomainTestMapper> testToDomainTestMapperProvider) {
    return new CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory(module, personMapperProvider, vaccinationsMapperProvider, recoveryToDomainRecoveryMapperProvider, testToDomainTestMapperProvider);
  }

  /**
   * Static form of get() for callers that already hold the four mappers. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null.
   */
  public static CovidGreenPassportToDomainCertificateMapper provideCovidGreenPassportToCertificateMapper(
      CameraModule instance, GreenPassPersonToDomainPersonMapper personMapper,
      GreenPassVaccinationsToDomainVaccinationsMapper vaccinationsMapper,
      GreenPassRecoveryToDomainRecoveryMapper recoveryToDomainRecoveryMapper,
      GreenPassTestToDomainTestMapper testToDomainTestMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCovidGreenPassportToCertificateMapper(personMapper, vaccinationsMapper, recoveryToDomainRecoveryMapper, testToDomainTestMapper));
  }
}
