/*
 * Assembles, as app-wide Hilt singletons, the chain that turns scanned certificate data into
 * domain proofs. ConfigurationRepository combines cache, bundled-asset fallback and remote
 * download sources, which all share one ConfigurationParser. The same repository feeds both
 * GreenPassportCertificateProvider and GreenPassportDecoder. The provider supplies certificates to
 * the DGC library decoder for its signature check, and the decoder also runs JavaScript rules
 * through Rhino. CertificateScanDataValidator wraps that decoder, turns its output into domain
 * types with a mapper composed of the four person, vaccination, recovery and test mappers, and is
 * handed to ExtractProofInteractor as ScanDataDecoder. Dagger builds each object from its
 * parameters, so the order of the providers in the file has no effect.
 */
package com.ixdetix.covidenz.di

import android.content.Context

import com.faendir.rhino_android.RhinoAndroidHelper
import com.google.gson.Gson
import com.ixdetix.covidenz.data.verification.CertificateScanDataValidator
import com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper
import com.ixdetix.covidenz.data.verification.mapper.GreenPassPersonToDomainPersonMapper
import com.ixdetix.covidenz.data.verification.mapper.GreenPassRecoveryToDomainRecoveryMapper
import com.ixdetix.covidenz.data.verification.mapper.GreenPassTestToDomainTestMapper
import com.ixdetix.covidenz.data.verification.mapper.GreenPassVaccinationsToDomainVaccinationsMapper
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder
import com.ixdetix.covidenz.domain.repository.SettingsRepository
import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser
import com.ixdetix.greenpass.sample.data.verification.GreenPassportCertificateProvider
import com.ixdetix.greenpass.sample.data.verification.GreenPassportDecoder
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository
import com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator
import com.ixdetix.greenpass.sample.data.verification.js.JsEvaluatorImpl
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.InputStream

import javax.inject.Singleton

import okhttp3.OkHttpClient

import se.digg.dgc.service.impl.DefaultDGCDecoder
import se.digg.dgc.signatures.impl.DefaultDGCSignatureVerifier

@InstallIn(SingletonComponent::class)
@Module
class CameraModule {

    @Provides
    @Singleton
    fun providesGreenPassVaccinationToDomainMapper(): GreenPassVaccinationsToDomainVaccinationsMapper {
        return GreenPassVaccinationsToDomainVaccinationsMapper()
    }

    @Provides
    @Singleton
    fun providesGreenPassRecoveryToDomainMapper(): GreenPassRecoveryToDomainRecoveryMapper {
        return GreenPassRecoveryToDomainRecoveryMapper()
    }

    @Provides
    @Singleton
    fun providesGreenPassPersonToDomainMapper(): GreenPassPersonToDomainPersonMapper {
        return GreenPassPersonToDomainPersonMapper()
    }

    @Provides
    @Singleton
    fun providesGreenPassTestToDomainMapper(): GreenPassTestToDomainTestMapper {
        return GreenPassTestToDomainTestMapper()
    }

    /**
     * Receives the four singleton part mappers rather than creating new ones, so the composed
     * mapper shares those instances with anything else that injects them.
     */
    @Provides
    @Singleton
    fun provideCovidGreenPassportToCertificateMapper(
        personMapper: GreenPassPersonToDomainPersonMapper,
        vaccinationsMapper: GreenPassVaccinationsToDomainVaccinationsMapper,
        recoveryToDomainRecoveryMapper: GreenPassRecoveryToDomainRecoveryMapper,
        testToDomainTestMapper: GreenPassTestToDomainTestMapper,
    ): CovidGreenPassportToDomainCertificateMapper {
        return CovidGreenPassportToDomainCertificateMapper(
            personMapper,
            vaccinationsMapper,
            recoveryToDomainRecoveryMapper,
            testToDomainTestMapper,
        )
    }

    @Provides
    @Singleton
    fun providesJsRulesValidator(
        @ApplicationContext context: Context,
        gson: Gson,
    ): JsRulesValidator {
        // The evaluator and its Rhino helper are built here and not injected, so only this
        // validator holds them. The Gson passed in is the singleton from provideGson.
        return JsRulesValidator(
            JsEvaluatorImpl(
                RhinoAndroidHelper(context),
                gson
            )
        )
    }

    @Provides
    @Singleton
    fun provideCertificateProvider(
        configurationRepository: ConfigurationRepository,
    ): GreenPassportCertificateProvider {
        return GreenPassportCertificateProvider(configurationRepository)
    }

    @Provides
    @Singleton
    fun provideScanDataDecoder(
        configurationRepository: ConfigurationRepository,
        certificateProvider: GreenPassportCertificateProvider,
        jsRulesValidator: JsRulesValidator,
        greenPassToCertificateMapper: CovidGreenPassportToDomainCertificateMapper,
    ): ScanDataDecoder {
        // The DGC decoder pairs the library's default signature verifier with the injected
        // certificate provider. GreenPassportDecoder gets the same ConfigurationRepository
        // singleton that the provider holds, so signature checks and rule checks read one
        // configuration.
        return CertificateScanDataValidator(
            greenPassportDecoder = GreenPassportDecoder(
                decoder = DefaultDGCDecoder(
                    DefaultDGCSignatureVerifier(),
                    certificateProvider,
                ),
                configurationRepository = configurationRepository,
                jsValidator = jsRulesValidator
            ),
            certificateMapper = greenPassToCertificateMapper
        )
    }

    @Provides
    @Singleton
    fun provideExtractProofInteractor(
        scanDataDecoder: ScanDataDecoder,
        settingsRepository: SettingsRepository,
    ): ExtractProofInteractor {
        return ExtractProofInteractor(
            scanDataDecoder,
            settingsRepository,
        )
    }

    @Provides
    @Singleton
    fun provideConfigurationFallbackDataSource(
        @ApplicationContext context: Context,
        parser: ConfigurationParser,
    ): ConfigurationFallbackDataSource {
        // The local function is passed by reference, so the asset is opened only when the fallback
        // source calls it, and each call opens a new stream. AssetManager.open throws IOException
        // if the file is absent from the APK.
        fun assets(): InputStream = context.assets.open("trustListAndRules.json")
        return ConfigurationFallbackDataSource(
            ::assets,
            parser,
        )
    }

    @Provides
    @Singleton
    fun provideConfigurationRepository(
        cacheDataSource: ConfigurationCacheDataSource,
        fallbackDataSource: ConfigurationFallbackDataSource,
        remoteDataSource: ConfigurationRemoteDataSource,
        parser: ConfigurationParser,
    ): ConfigurationRepository {
        // The cache, fallback and remote sources are separate singletons that reach the repository
        // only through this method. The parser is the same instance they hold.
        return ConfigurationRepository(
            cacheDataSource,
            fallbackDataSource,
            remoteDataSource,
            parser,
        )
    }

    /**
     * This single Gson instance is shared by every consumer in the component, including the
     * JavaScript evaluator above.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideRemoteGreenPassportCertificatesDataSource(
        httpClient: OkHttpClient,
        downloadValidator: DownloadedConfigurationValidator,
    ): ConfigurationRemoteDataSource {
        // The OkHttpClient comes from NetworkingModule, so remote configuration downloads pass
        // through the same client and interceptor as API calls. Both address strings are
        // positional String arguments, so swapping them would still compile, and their order must
        // follow the constructor's parameters.
        return ConfigurationRemoteDataSource(
            httpClient,
            downloadValidator,
            "https://trustlist.example/cert/getTrustListHash.php",
            "https://trustlist-cdn.example/",
        )
    }

    @Provides
    @Singleton
    fun provideDownloadedConfigurationValidator(): DownloadedConfigurationValidator {
        return DownloadedConfigurationValidator()
    }


    /**
     * One parser is shared by the cache source, the fallback source and the repository, so they
     * all decode configuration the same way.
     */
    @Provides
    @Singleton
    fun provideConfigurationParser(): ConfigurationParser = ConfigurationParser()

    @Provides
    @Singleton
    fun provideGreenPassportCertificatesCacheManager(
        @ApplicationContext context: Context,
        parser: ConfigurationParser
    ): ConfigurationCacheDataSource {
        // Takes the application context, not an activity context, so the cache source can outlive
        // any screen without holding on to it.
        return ConfigurationCacheDataSource(
            context,
            parser,
        )
    }

}
