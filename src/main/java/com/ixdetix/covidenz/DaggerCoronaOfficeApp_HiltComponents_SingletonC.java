/*
 * Builds the application-wide Dagger/Hilt object graph and the nested activity-retained, activity,
 * fragment, view, view-model and service components that hang off it. Singleton bindings are held
 * as lazy providers: each is a SwitchingProvider whose integer id selects a factory method,
 * wrapped in DoubleCheck so the first get() builds the object and later calls return that same
 * object. Child components keep references to their ancestors and reach shared objects through the
 * singleton provider fields, while their own factory methods build new instances on every call. A
 * Builder supplies the two module instances. Injection entry points then fill the application,
 * boot receiver, main activity and manual form fragment, and a HiltWorkerFactory creates the two
 * background workers by class name.
 */
package com.ixdetix.covidenz;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.ixdetix.covidenc.worker.BootScheduleReceiver;
import com.ixdetix.covidenc.worker.BootScheduleReceiver_MembersInjector;
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker;
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker_AssistedFactory;
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker;
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker_AssistedFactory;
import com.ixdetix.covidenz.camera.CameraFragment;
import com.ixdetix.covidenz.camera.CameraViewModel;
import com.ixdetix.covidenz.camera.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.covidenz.data.AppDatabase;
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl;
import com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassPersonToDomainPersonMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassRecoveryToDomainRecoveryMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassTestToDomainTestMapper;
import com.ixdetix.covidenz.data.verification.mapper.GreenPassVaccinationsToDomainVaccinationsMapper;
import com.ixdetix.covidenz.di.CameraModule;
import com.ixdetix.covidenz.di.CameraModule_ProvideCertificateProviderFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideConfigurationFallbackDataSourceFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideConfigurationParserFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideConfigurationRepositoryFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideDownloadedConfigurationValidatorFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideExtractProofInteractorFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideGsonFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvideScanDataDecoderFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvidesGreenPassPersonToDomainMapperFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvidesGreenPassTestToDomainMapperFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory;
import com.ixdetix.covidenz.di.CameraModule_ProvidesJsRulesValidatorFactory;
import com.ixdetix.covidenz.di.DatabaseModule_Companion_ProvideProofRepositoryFactory;
import com.ixdetix.covidenz.di.DatabaseModule_Companion_ProvideRoomDatabaseFactory;
import com.ixdetix.covidenz.di.DefaultModule;
import com.ixdetix.covidenz.di.DefaultModule_ProvideContextFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideProofStatusRepositoryFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideSessionRepositoryFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideSettingsInteractorFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideSettingsRepositoryFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideUpdateCertificatesSchedulerFactory;
import com.ixdetix.covidenz.di.DefaultModule_ProvideUploadProofSchedulerFactory;
import com.ixdetix.covidenz.di.NetworkingModule;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideConnectivityManagerFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideCredentialsRepositoryFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideNetworkConnectionListenerFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideNetworkRequestFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideOkHttpsFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideProofApiFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideProofDtoMapperFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideProofRepositoryFactory;
import com.ixdetix.covidenz.di.NetworkingModule_ProvideRetrofitFactory;
import com.ixdetix.covidenz.di.SunmiL2sPhoneModel;
import com.ixdetix.covidenz.di.SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory;
import com.ixdetix.covidenz.domain.interactor.CachedSubmitManualProofInteractor;
import com.ixdetix.covidenz.domain.interactor.CachedSubmitProofInteractor;
import com.ixdetix.covidenz.domain.interactor.CheckRecordExistsInteractor;
import com.ixdetix.covidenz.domain.interactor.CheckSettingsPinInteractor;
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor;
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.GetUploadStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.HasProofsToUploadInteractor;
import com.ixdetix.covidenz.domain.interactor.LastSelectedProofTypeInteractor;
import com.ixdetix.covidenz.domain.interactor.LoginInteractor;
import com.ixdetix.covidenz.domain.interactor.LogoutInteractor;
import com.ixdetix.covidenz.domain.interactor.MarkAllProofsAsFailedInteractor;
import com.ixdetix.covidenz.domain.interactor.RemoveFailedStatusesInteractor;
import com.ixdetix.covidenz.domain.interactor.ScheduleUpdateConfigurationInteractor;
import com.ixdetix.covidenz.domain.interactor.ScheduleUploadProofsInteractor;
import com.ixdetix.covidenz.domain.interactor.SettingsInteractor;
import com.ixdetix.covidenz.domain.interactor.UploadProofsInteractor;
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder;
import com.ixdetix.covidenz.domain.repository.CredentialsRepository;
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository;
import com.ixdetix.covidenz.domain.repository.ProofRepository;
import com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository;
import com.ixdetix.covidenz.domain.repository.SessionRepository;
import com.ixdetix.covidenz.domain.repository.SettingsRepository;
import com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler;
import com.ixdetix.covidenz.domain.repository.UploadProofScheduler;
import com.ixdetix.covidenz.form.ManualFormFragment;
import com.ixdetix.covidenz.form.ManualFormFragment_MembersInjector;
import com.ixdetix.covidenz.form.ManualFormViewModel;
import com.ixdetix.covidenz.form.ManualFormViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.covidenz.form.SelectableManualProofTypeMapper;
import com.ixdetix.covidenz.home.HomeFragment;
import com.ixdetix.covidenz.home.HomeViewModel;
import com.ixdetix.covidenz.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.covidenz.login.LoginActivity;
import com.ixdetix.covidenz.login.LoginViewModel;
import com.ixdetix.covidenz.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.covidenz.networking.ProofApi;
import com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper;
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener;
import com.ixdetix.covidenz.room.proof.mapper.ProofToRoomProofMapper;
import com.ixdetix.covidenz.room.proof.mapper.ProofTypeToDbProofTypeMapper;
import com.ixdetix.covidenz.room.proof.mapper.ProofWithIdToDbProofMapper;
import com.ixdetix.covidenz.settings.SettingsFragment;
import com.ixdetix.covidenz.settings.SettingsViewModel;
import com.ixdetix.covidenz.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.covidenz.submit.SubmitFragment;
import com.ixdetix.covidenz.submit.SubmitViewModel;
import com.ixdetix.covidenz.submit.SubmitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser;
import com.ixdetix.greenpass.sample.data.verification.GreenPassportCertificateProvider;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource;
import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;
import com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator;
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator;
import com.ixdetix.sunmil2sphone.SunmiQrCodeScanner;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one provider field per singleton binding. None of the bound objects exists until something
 * calls get() on its provider, and every field is assigned in initialize before the constructor
 * returns.
 */
public final class DaggerCoronaOfficeApp_HiltComponents_SingletonC extends CoronaOfficeApp_HiltComponents.SingletonC {
  /**
   * Id 0, cached. The one upload scheduler goes to every ScheduleUploadProofsInteractor (boot
   * receiver and both cached-submit interactors) and directly to every HomeViewModel.
   */
  private Provider<UploadProofScheduler> provideUploadProofSchedulerProvider;

  /**
   * Id 1, cached. Each injection into the application and the boot receiver wraps it in a new
   * ScheduleUpdateConfigurationInteractor, so all of them reach the same scheduler.
   */
  private Provider<UpdateConfigurationScheduler> provideUpdateCertificatesSchedulerProvider;

  /**
   * Id 5, cached, so the cache data source, the fallback data source and the configuration
   * repository all share one parser instance.
   */
  private Provider<ConfigurationParser> provideConfigurationParserProvider;

  /**
   * Id 4; holds the ConfigurationCacheDataSource that CameraModule builds from the application
   * context and the shared parser.
   */
  private Provider<ConfigurationCacheDataSource> provideGreenPassportCertificatesCacheManagerProvider;

  private Provider<ConfigurationFallbackDataSource> provideConfigurationFallbackDataSourceProvider;

  /**
   * Id 8, cached. The same OkHttpClient backs both Retrofit (id 15) and the remote configuration
   * data source (id 7), so any client settings apply to both network paths.
   */
  private Provider<OkHttpClient> provideOkHttpsProvider;

  private Provider<DownloadedConfigurationValidator> provideDownloadedConfigurationValidatorProvider;

  private Provider<ConfigurationRemoteDataSource> provideRemoteGreenPassportCertificatesDataSourceProvider;

  /**
   * Id 3, cached. CertificatesUpdateWorker, the certificate provider, the scan data decoder and
   * MainViewModel all read it, so they all work against one repository instance.
   */
  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  /**
   * Id 2 and not wrapped in DoubleCheck: each get() creates a new assisted factory object that
   * holds no state of its own.
   */
  private Provider<CertificatesUpdateWorker_AssistedFactory> certificatesUpdateWorker_AssistedFactoryProvider;

  /**
   * Id 12, cached, so DatabaseModule builds the Room database at most once per component.
   */
  private Provider<AppDatabase> provideRoomDatabaseProvider;

  /**
   * Id 11, cached local proof store. The upload worker, both submit interactors, the home,
   * settings and manual form paths all go through this one instance.
   */
  private Provider<ProofCachingRepository> provideProofRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ProofApi> provideProofApiProvider;

  /**
   * Id 13, cached ProofRepository that NetworkingModule builds from ProofApi and the DTO mapper.
   * The upload interactor and the record-existence checks use it.
   */
  private Provider<ProofRepository> provideRemoteProofRepositoryProvider;

  /**
   * Id 18, cached Context passed through DefaultModule. In this component only
   * SessionRepositoryImpl reads it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Id 17, cached, so login, logout, upload, settings and login-status checks all share one
   * session repository.
   */
  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * Id 10; like the certificates factory provider, it is not cached.
   */
  private Provider<ProofUploadingWorker_AssistedFactory> proofUploadingWorker_AssistedFactoryProvider;

  private Provider<ProofToProofDtoMapper> provideProofDtoMapperProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<NetworkRequest> provideNetworkRequestProvider;

  /**
   * Id 19, cached; every MainActivity instance receives this same listener.
   */
  private Provider<NetworkConnectionListener> provideNetworkConnectionListenerProvider;

  private Provider<GreenPassportCertificateProvider> provideCertificateProvider;

  private Provider<JsRulesValidator> providesJsRulesValidatorProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GreenPassPersonToDomainPersonMapper> providesGreenPassPersonToDomainMapperProvider;

  private Provider<GreenPassVaccinationsToDomainVaccinationsMapper> providesGreenPassVaccinationToDomainMapperProvider;

  private Provider<GreenPassRecoveryToDomainRecoveryMapper> providesGreenPassRecoveryToDomainMapperProvider;

  private Provider<GreenPassTestToDomainTestMapper> providesGreenPassTestToDomainMapperProvider;

  private Provider<CovidGreenPassportToDomainCertificateMapper> provideCovidGreenPassportToCertificateMapperProvider;

  private Provider<ScanDataDecoder> provideScanDataDecoderProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  /**
   * Id 22, cached and shared by CameraViewModel and HomeViewModel.
   */
  private Provider<ExtractProofInteractor> provideExtractProofInteractorProvider;

  private Provider<SunmiQrCodeScanner> provideSunmiQrCodeScannerProvider;

  private Provider<CredentialsRepository> provideCredentialsRepositoryProvider;

  private Provider<SelectableManualProofTypeRepository> provideProofStatusRepositoryProvider;

  /**
   * Id 36, cached; every SettingsViewModel receives the same interactor.
   */
  private Provider<SettingsInteractor> provideSettingsInteractorProvider;

  /**
   * Supplies the application context and the Application object. The Builder refuses to build
   * without it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Instance module: every CameraModule factory call receives this object. The other modules'
   * factories are called without any module instance.
   */
  private final CameraModule cameraModule;

  /**
   * Self reference handed to SwitchingProvider, to the child builders and to the anonymous worker
   * factories, so they can call this component's private factory methods.
   */
  private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Reachable only through Builder.build. Both module fields are assigned before initialize
   * creates the providers. No binding is built here; each one is built only when its provider's
   * get() is first called.
   */
  private DaggerCoronaOfficeApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      CameraModule cameraModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.cameraModule = cameraModuleParam;
    initialize(applicationContextModuleParam, cameraModuleParam);

  }

  /**
   * Returns an empty Builder. applicationContextModule must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped factory method reached only through provider id 0, whose DoubleCheck makes the result
   * a singleton. Calling it directly from new code would build a second scheduler.
   */
  private UploadProofScheduler uploadProofScheduler() {
    return DefaultModule_ProvideUploadProofSchedulerFactory.provideUploadProofScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new interactor on every call, always around the one cached scheduler from id 0. The
   * boot receiver injection and both cached-submit interactors call it.
   */
  private ScheduleUploadProofsInteractor scheduleUploadProofsInteractor() {
    return new ScheduleUploadProofsInteractor(provideUploadProofSchedulerProvider.get());
  }

  /**
   * Reached only through provider id 1, which caches the result.
   */
  private UpdateConfigurationScheduler updateConfigurationScheduler() {
    return DefaultModule_ProvideUpdateCertificatesSchedulerFactory.provideUpdateCertificatesScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call, sharing the scheduler from id 1; the application and the boot receiver each get
   * one.
   */
  private ScheduleUpdateConfigurationInteractor scheduleUpdateConfigurationInteractor() {
    return new ScheduleUpdateConfigurationInteractor(provideUpdateCertificatesSchedulerProvider.get());
  }

  /**
   * Pulls the parser from id 5 instead of constructing one, so the cache and fallback data sources
   * parse with the same instance.
   */
  private ConfigurationCacheDataSource configurationCacheDataSource() {
    return CameraModule_ProvideGreenPassportCertificatesCacheManagerFactory.provideGreenPassportCertificatesCacheManager(cameraModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConfigurationParserProvider.get());
  }

  /**
   * Reached through id 6; built from the application context and the same cached parser as the
   * cache data source.
   */
  private ConfigurationFallbackDataSource configurationFallbackDataSource() {
    return CameraModule_ProvideConfigurationFallbackDataSourceFactory.provideConfigurationFallbackDataSource(cameraModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConfigurationParserProvider.get());
  }

  /**
   * Reached through id 8; NetworkingModule builds the client from the application context.
   */
  private OkHttpClient okHttpClient() {
    return NetworkingModule_ProvideOkHttpsFactory.provideOkHttps(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The first call here also creates the OkHttpClient (id 8) and the downloaded-configuration
   * validator (id 9) if neither exists yet.
   */
  private ConfigurationRemoteDataSource configurationRemoteDataSource() {
    return CameraModule_ProvideRemoteGreenPassportCertificatesDataSourceFactory.provideRemoteGreenPassportCertificatesDataSource(cameraModule, provideOkHttpsProvider.get(), provideDownloadedConfigurationValidatorProvider.get());
  }

  /**
   * How the lazy chain runs: the first get() on id 3 enters here and calls get() on id 4, which
   * needs id 5 and so creates the parser. Id 6 then reuses that parser, and id 7 creates ids 8 and
   * 9. The final id 5 lookup returns the cached parser. Later gets on id 3 skip all of this and
   * return the stored repository.
   */
  private ConfigurationRepository configurationRepository() {
    return CameraModule_ProvideConfigurationRepositoryFactory.provideConfigurationRepository(cameraModule, provideGreenPassportCertificatesCacheManagerProvider.get(), provideConfigurationFallbackDataSourceProvider.get(), provideRemoteGreenPassportCertificatesDataSourceProvider.get(), provideConfigurationParserProvider.get());
  }

  /**
   * The caller supplies the context and WorkerParameters for each worker instance. The repository
   * is always the cached one from id 3.
   */
  private CertificatesUpdateWorker certificatesUpdateWorker(Context appContext,
      WorkerParameters params) {
    return new CertificatesUpdateWorker(appContext, params, provideConfigurationRepositoryProvider.get());
  }

  /**
   * Returns a fresh anonymous factory that only forwards to certificatesUpdateWorker, so each
   * create call makes a new worker.
   */
  private CertificatesUpdateWorker_AssistedFactory certificatesUpdateWorker_AssistedFactory() {
    return new CertificatesUpdateWorker_AssistedFactory() {
      @Override
      public CertificatesUpdateWorker create(Context appContext, WorkerParameters params) {
        return singletonC.certificatesUpdateWorker(appContext, params);
      }
    };
  }

  /**
   * Reached only through id 12, which caches the database.
   */
  private AppDatabase appDatabase() {
    return DatabaseModule_Companion_ProvideRoomDatabaseFactory.provideRoomDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new mapper pair on every call. proofCachingRepository is reached only through cached
   * id 11, so in practice this runs once per component.
   */
  private ProofToRoomProofMapper proofToRoomProofMapper() {
    return new ProofToRoomProofMapper(new ProofTypeToDbProofTypeMapper());
  }

  /**
   * Gets its own ProofTypeToDbProofTypeMapper, separate from the one inside
   * proofToRoomProofMapper.
   */
  private ProofWithIdToDbProofMapper proofWithIdToDbProofMapper() {
    return new ProofWithIdToDbProofMapper(new ProofTypeToDbProofTypeMapper());
  }

  /**
   * Combines the cached database from id 12 with two freshly built mappers.
   */
  private ProofCachingRepository proofCachingRepository() {
    return DatabaseModule_Companion_ProvideProofRepositoryFactory.provideProofRepository(provideRoomDatabaseProvider.get(), proofToRoomProofMapper(), proofWithIdToDbProofMapper());
  }

  /**
   * Retrofit is built on the shared OkHttpClient from id 8.
   */
  private Retrofit retrofit() {
    return NetworkingModule_ProvideRetrofitFactory.provideRetrofit(provideOkHttpsProvider.get());
  }

  /**
   * ProofApi comes from the cached Retrofit (id 15). credentialsRepository uses that same Retrofit
   * instance.
   */
  private ProofApi proofApi() {
    return NetworkingModule_ProvideProofApiFactory.provideProofApi(provideRetrofitProvider.get());
  }

  /**
   * Remote proof repository built from ProofApi (id 14) and the DTO mapper (id 16), both cached.
   */
  private ProofRepository proofRepository() {
    return NetworkingModule_ProvideProofRepositoryFactory.provideProofRepository(provideProofApiProvider.get(), provideProofDtoMapperProvider.get());
  }

  /**
   * Passes the application context through DefaultModule; the result is cached as id 18.
   */
  private Context context() {
    return DefaultModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new SessionRepositoryImpl on every call. Only sessionRepository calls it, and that
   * result is cached as id 17, so one implementation object exists per component.
   */
  private SessionRepositoryImpl sessionRepositoryImpl() {
    return new SessionRepositoryImpl(provideContextProvider.get());
  }

  /**
   * DefaultModule binds the SessionRepository interface to the implementation built just above.
   */
  private SessionRepository sessionRepository() {
    return DefaultModule_ProvideSessionRepositoryFactory.provideSessionRepository(sessionRepositoryImpl());
  }

  /**
   * New for each worker. It reads local proofs (id 11), the remote repository (id 13) and the
   * session (id 17), all shared singletons.
   */
  private UploadProofsInteractor uploadProofsInteractor() {
    return new UploadProofsInteractor(provideProofRepositoryProvider.get(), provideRemoteProofRepositoryProvider.get(), provideSessionRepositoryProvider.get());
  }

  /**
   * New per call, over the shared local proof store from id 11.
   */
  private HasProofsToUploadInteractor hasProofsToUploadInteractor() {
    return new HasProofsToUploadInteractor(provideProofRepositoryProvider.get());
  }

  private MarkAllProofsAsFailedInteractor markAllProofsAsFailedInteractor() {
    return new MarkAllProofsAsFailedInteractor(provideProofRepositoryProvider.get());
  }

  /**
   * Wraps the shared session repository, so a logout triggered from the upload worker affects the
   * same session that login, settings and the ViewModels read.
   */
  private LogoutInteractor logoutInteractor() {
    return new LogoutInteractor(provideSessionRepositoryProvider.get());
  }

  /**
   * Each ProofUploadingWorker gets four freshly built interactors, in the constructor's argument
   * order: upload, has-proofs check, mark-as-failed and logout. Only the repositories behind them
   * are shared.
   */
  private ProofUploadingWorker proofUploadingWorker(Context appContext,
      WorkerParameters workerParams) {
    return new ProofUploadingWorker(appContext, workerParams, uploadProofsInteractor(), hasProofsToUploadInteractor(), markAllProofsAsFailedInteractor(), logoutInteractor());
  }

  /**
   * Same forwarding pattern as the certificates factory: each get() on id 10 returns a new
   * anonymous factory.
   */
  private ProofUploadingWorker_AssistedFactory proofUploadingWorker_AssistedFactory() {
    return new ProofUploadingWorker_AssistedFactory() {
      @Override
      public ProofUploadingWorker create(Context appContext, WorkerParameters workerParams) {
        return singletonC.proofUploadingWorker(appContext, workerParams);
      }
    };
  }

  /**
   * Keys must equal each worker class's fully qualified name exactly as written, because
   * HiltWorkerFactory picks the assisted factory by the worker class name it is asked for.
   * Example: a request for the ProofUploadingWorker name resolves to provider id 10, and its
   * factory's create builds the worker with fresh interactors. The raw Provider casts let the
   * typed providers go into a map whose values are declared over WorkerAssistedFactory.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker", (Provider) certificatesUpdateWorker_AssistedFactoryProvider).put("com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker", (Provider) proofUploadingWorker_AssistedFactoryProvider).build();
  }

  /**
   * Builds a new factory on every call. Only injectCoronaOfficeApp2 uses it, passing the two-entry
   * map above.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Reached only through id 20; built from the application context.
   */
  private ConnectivityManager connectivityManager() {
    return NetworkingModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Combines the cached ConnectivityManager (id 20) and NetworkRequest (id 21). The result is
   * cached as id 19 for MainActivity.
   */
  private NetworkConnectionListener networkConnectionListener() {
    return NetworkingModule_ProvideNetworkConnectionListenerFactory.provideNetworkConnectionListener(provideConnectivityManagerProvider.get(), provideNetworkRequestProvider.get());
  }

  /**
   * The certificate provider reads from the shared configuration repository (id 3).
   */
  private GreenPassportCertificateProvider greenPassportCertificateProvider() {
    return CameraModule_ProvideCertificateProviderFactory.provideCertificateProvider(cameraModule, provideConfigurationRepositoryProvider.get());
  }

  /**
   * The JS rules validator gets the application context and the cached Gson (id 26).
   */
  private JsRulesValidator jsRulesValidator() {
    return CameraModule_ProvidesJsRulesValidatorFactory.providesJsRulesValidator(cameraModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideGsonProvider.get());
  }

  /**
   * Assembles the certificate mapper from four cached sub-mappers, ids 28 to 31: person,
   * vaccinations, recovery and test.
   */
  private CovidGreenPassportToDomainCertificateMapper covidGreenPassportToDomainCertificateMapper(
      ) {
    return CameraModule_ProvideCovidGreenPassportToCertificateMapperFactory.provideCovidGreenPassportToCertificateMapper(cameraModule, providesGreenPassPersonToDomainMapperProvider.get(), providesGreenPassVaccinationToDomainMapperProvider.get(), providesGreenPassRecoveryToDomainMapperProvider.get(), providesGreenPassTestToDomainMapperProvider.get());
  }

  /**
   * The first call pulls in the configuration repository (id 3), certificate provider (id 24),
   * rules validator (id 25) and certificate mapper (id 27). Ids 24 and 27 in turn depend on id 3
   * and ids 28 to 31, which are either already cached or built on demand.
   */
  private ScanDataDecoder scanDataDecoder() {
    return CameraModule_ProvideScanDataDecoderFactory.provideScanDataDecoder(cameraModule, provideConfigurationRepositoryProvider.get(), provideCertificateProvider.get(), providesJsRulesValidatorProvider.get(), provideCovidGreenPassportToCertificateMapperProvider.get());
  }

  /**
   * Reached through id 32 and built from the application context.
   */
  private SettingsRepository settingsRepository() {
    return DefaultModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Combines the decoder (id 23) and the settings repository (id 32); the result is cached as id
   * 22.
   */
  private ExtractProofInteractor extractProofInteractor() {
    return CameraModule_ProvideExtractProofInteractorFactory.provideExtractProofInteractor(cameraModule, provideScanDataDecoderProvider.get(), provideSettingsRepositoryProvider.get());
  }

  /**
   * Reached only through id 33, so one QR scanner exists per component.
   */
  private SunmiQrCodeScanner sunmiQrCodeScanner() {
    return SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory.provideSunmiQrCodeScanner(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Credentials use the same Retrofit (id 15) as ProofApi.
   */
  private CredentialsRepository credentialsRepository() {
    return NetworkingModule_ProvideCredentialsRepositoryFactory.provideCredentialsRepository(provideRetrofitProvider.get());
  }

  /**
   * Reached through id 35 and built from the application context.
   */
  private SelectableManualProofTypeRepository selectableManualProofTypeRepository() {
    return DefaultModule_ProvideProofStatusRepositoryFactory.provideProofStatusRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Combines settings (id 32), session (id 17) and local proofs (id 11), so settings actions touch
   * the same stores as the rest of the app.
   */
  private SettingsInteractor settingsInteractor() {
    return DefaultModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(provideSettingsRepositoryProvider.get(), provideSessionRepositoryProvider.get(), provideProofRepositoryProvider.get());
  }

  /**
   * Only creates provider objects; nothing is built here. The ids do not follow assignment order:
   * what matters is that each id matches its case in SwitchingProvider.get. Every field a case
   * reads must be set before that provider's first get(), which holds because the constructor
   * calls this before returning. Each DoubleCheck wrapper makes its first get() build the value
   * and later gets return that value.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final CameraModule cameraModuleParam) {
    this.provideUploadProofSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<UploadProofScheduler>(singletonC, 0));
    this.provideUpdateCertificatesSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateConfigurationScheduler>(singletonC, 1));
    this.provideConfigurationParserProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationParser>(singletonC, 5));
    this.provideGreenPassportCertificatesCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationCacheDataSource>(singletonC, 4));
    this.provideConfigurationFallbackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationFallbackDataSource>(singletonC, 6));
    this.provideOkHttpsProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 8));
    this.provideDownloadedConfigurationValidatorProvider = DoubleCheck.provider(new SwitchingProvider<DownloadedConfigurationValidator>(singletonC, 9));
    this.provideRemoteGreenPassportCertificatesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationRemoteDataSource>(singletonC, 7));
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationRepository>(singletonC, 3));
    // No DoubleCheck here or at id 10: the worker factory providers hand out a new factory on
    // every get().
    this.certificatesUpdateWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 2);
    this.provideRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 12));
    this.provideProofRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProofCachingRepository>(singletonC, 11));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 15));
    this.provideProofApiProvider = DoubleCheck.provider(new SwitchingProvider<ProofApi>(singletonC, 14));
    this.provideProofDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProofToProofDtoMapper>(singletonC, 16));
    this.provideRemoteProofRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProofRepository>(singletonC, 13));
    this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonC, 18));
    this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(singletonC, 17));
    this.proofUploadingWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 10);
    this.provideConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonC, 20));
    this.provideNetworkRequestProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRequest>(singletonC, 21));
    this.provideNetworkConnectionListenerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionListener>(singletonC, 19));
    this.provideCertificateProvider = DoubleCheck.provider(new SwitchingProvider<GreenPassportCertificateProvider>(singletonC, 24));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 26));
    this.providesJsRulesValidatorProvider = DoubleCheck.provider(new SwitchingProvider<JsRulesValidator>(singletonC, 25));
    this.providesGreenPassPersonToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<GreenPassPersonToDomainPersonMapper>(singletonC, 28));
    this.providesGreenPassVaccinationToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<GreenPassVaccinationsToDomainVaccinationsMapper>(singletonC, 29));
    this.providesGreenPassRecoveryToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<GreenPassRecoveryToDomainRecoveryMapper>(singletonC, 30));
    this.providesGreenPassTestToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<GreenPassTestToDomainTestMapper>(singletonC, 31));
    this.provideCovidGreenPassportToCertificateMapperProvider = DoubleCheck.provider(new SwitchingProvider<CovidGreenPassportToDomainCertificateMapper>(singletonC, 27));
    this.provideScanDataDecoderProvider = DoubleCheck.provider(new SwitchingProvider<ScanDataDecoder>(singletonC, 23));
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonC, 32));
    this.provideExtractProofInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ExtractProofInteractor>(singletonC, 22));
    this.provideSunmiQrCodeScannerProvider = DoubleCheck.provider(new SwitchingProvider<SunmiQrCodeScanner>(singletonC, 33));
    this.provideCredentialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CredentialsRepository>(singletonC, 34));
    this.provideProofStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SelectableManualProofTypeRepository>(singletonC, 35));
    this.provideSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SettingsInteractor>(singletonC, 36));
  }

  /**
   * Sets the worker factory and the configuration-update scheduling interactor on the application
   * instance.
   */
  @Override
  public void injectCoronaOfficeApp(CoronaOfficeApp coronaOfficeApp) {
    injectCoronaOfficeApp2(coronaOfficeApp);
  }

  /**
   * Fills the boot receiver's two scheduling interactors.
   */
  @Override
  public void injectBootScheduleReceiver(BootScheduleReceiver bootScheduleReceiver) {
    injectBootScheduleReceiver2(bootScheduleReceiver);
  }

  /**
   * Each call yields a new builder, and each build() on it yields a separate activity-retained
   * component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The builder only requires the Service; service components here carry no bindings of their own.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Both interactors are new objects, but their schedulers are the cached ids 0 and 1.
   */
  private BootScheduleReceiver injectBootScheduleReceiver2(BootScheduleReceiver instance) {
    BootScheduleReceiver_MembersInjector.injectScheduleUploadProofsInteractor(instance, scheduleUploadProofsInteractor());
    BootScheduleReceiver_MembersInjector.injectScheduleUpdateConfigurationInteractor(instance, scheduleUpdateConfigurationInteractor());
    return instance;
  }

  /**
   * Injects a new HiltWorkerFactory over the two-entry worker map, plus a configuration-update
   * interactor that uses scheduler id 1.
   */
  private CoronaOfficeApp injectCoronaOfficeApp2(CoronaOfficeApp instance) {
    CoronaOfficeApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    CoronaOfficeApp_MembersInjector.injectScheduleUpdateConfigurationInteractor(instance, scheduleUpdateConfigurationInteractor());
    return instance;
  }

  /**
   * Turns an integer id into a call on the matching factory method, so one class serves every
   * singleton binding. The unchecked cast relies on each id being paired with the right type
   * parameter in initialize.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction; the cases below cover 0 to 36.
     */
    private final int id;

    SwitchingProvider(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An id without a case throws AssertionError on the first get(), not when the provider is
      // constructed.
      switch (id) {
        case 0: // com.ixdetix.covidenz.domain.repository.UploadProofScheduler 
        return (T) singletonC.uploadProofScheduler();

        case 1: // com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler 
        return (T) singletonC.updateConfigurationScheduler();

        case 2: // com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker_AssistedFactory 
        return (T) singletonC.certificatesUpdateWorker_AssistedFactory();

        case 3: // com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository 
        return (T) singletonC.configurationRepository();

        case 4: // com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationCacheDataSource 
        return (T) singletonC.configurationCacheDataSource();

        case 5: // com.ixdetix.greenpass.sample.data.verification.ConfigurationParser 
        // The parser, the downloaded-configuration validator, Gson and the four sub-mappers (ids
        // 5, 9, 26 and 28 to 31) need only the module instance, so their CameraModule factories
        // are called inline.
        return (T) CameraModule_ProvideConfigurationParserFactory.provideConfigurationParser(singletonC.cameraModule);

        case 6: // com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationFallbackDataSource 
        return (T) singletonC.configurationFallbackDataSource();

        case 7: // com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRemoteDataSource 
        return (T) singletonC.configurationRemoteDataSource();

        case 8: // okhttp3.OkHttpClient 
        return (T) singletonC.okHttpClient();

        case 9: // com.ixdetix.greenpass.sample.data.verification.datasource.DownloadedConfigurationValidator 
        return (T) CameraModule_ProvideDownloadedConfigurationValidatorFactory.provideDownloadedConfigurationValidator(singletonC.cameraModule);

        case 10: // com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker_AssistedFactory 
        return (T) singletonC.proofUploadingWorker_AssistedFactory();

        case 11: // com.ixdetix.covidenz.domain.repository.ProofCachingRepository 
        return (T) singletonC.proofCachingRepository();

        case 12: // com.ixdetix.covidenz.data.AppDatabase 
        return (T) singletonC.appDatabase();

        case 13: // com.ixdetix.covidenz.domain.repository.ProofRepository 
        return (T) singletonC.proofRepository();

        case 14: // com.ixdetix.covidenz.networking.ProofApi 
        return (T) singletonC.proofApi();

        case 15: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 16: // com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper 
        // Ids 16 and 21 take no arguments, so their static factories are called inline.
        return (T) NetworkingModule_ProvideProofDtoMapperFactory.provideProofDtoMapper();

        case 17: // com.ixdetix.covidenz.domain.repository.SessionRepository 
        return (T) singletonC.sessionRepository();

        case 18: // android.content.Context 
        return (T) singletonC.context();

        case 19: // com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener 
        return (T) singletonC.networkConnectionListener();

        case 20: // android.net.ConnectivityManager 
        return (T) singletonC.connectivityManager();

        case 21: // android.net.NetworkRequest 
        return (T) NetworkingModule_ProvideNetworkRequestFactory.provideNetworkRequest();

        case 22: // com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor 
        return (T) singletonC.extractProofInteractor();

        case 23: // com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder 
        return (T) singletonC.scanDataDecoder();

        case 24: // com.ixdetix.greenpass.sample.data.verification.GreenPassportCertificateProvider 
        return (T) singletonC.greenPassportCertificateProvider();

        case 25: // com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator 
        return (T) singletonC.jsRulesValidator();

        case 26: // com.google.gson.Gson 
        return (T) CameraModule_ProvideGsonFactory.provideGson(singletonC.cameraModule);

        case 27: // com.ixdetix.covidenz.data.verification.mapper.CovidGreenPassportToDomainCertificateMapper 
        return (T) singletonC.covidGreenPassportToDomainCertificateMapper();

        case 28: // com.ixdetix.covidenz.data.verification.mapper.GreenPassPersonToDomainPersonMapper 
        return (T) CameraModule_ProvidesGreenPassPersonToDomainMapperFactory.providesGreenPassPersonToDomainMapper(singletonC.cameraModule);

        case 29: // com.ixdetix.covidenz.data.verification.mapper.GreenPassVaccinationsToDomainVaccinationsMapper 
        return (T) CameraModule_ProvidesGreenPassVaccinationToDomainMapperFactory.providesGreenPassVaccinationToDomainMapper(singletonC.cameraModule);

        case 30: // com.ixdetix.covidenz.data.verification.mapper.GreenPassRecoveryToDomainRecoveryMapper 
        return (T) CameraModule_ProvidesGreenPassRecoveryToDomainMapperFactory.providesGreenPassRecoveryToDomainMapper(singletonC.cameraModule);

        case 31: // com.ixdetix.covidenz.data.verification.mapper.GreenPassTestToDomainTestMapper 
        return (T) CameraModule_ProvidesGreenPassTestToDomainMapperFactory.providesGreenPassTestToDomainMapper(singletonC.cameraModule);

        case 32: // com.ixdetix.covidenz.domain.repository.SettingsRepository 
        return (T) singletonC.settingsRepository();

        case 33: // com.ixdetix.sunmil2sphone.SunmiQrCodeScanner 
        return (T) singletonC.sunmiQrCodeScanner();

        case 34: // com.ixdetix.covidenz.domain.repository.CredentialsRepository 
        return (T) singletonC.credentialsRepository();

        case 35: // com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository 
        return (T) singletonC.selectableManualProofTypeRepository();

        case 36: // com.ixdetix.covidenz.domain.interactor.SettingsInteractor 
        return (T) singletonC.settingsInteractor();

        // Reached only if an id outside 0 to 36 was passed in.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Each build() creates a new ActivityRetainedCImpl; nothing has to be supplied first.
   */
  private static final class ActivityRetainedCBuilder implements CoronaOfficeApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * The Service must be set before build().
   */
  private static final class ServiceCBuilder implements CoronaOfficeApp_HiltComponents.ServiceC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null fails immediately here rather than later at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ServiceC build() {
      // Fails if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Component above the activity level: it owns one ActivityRetainedLifecycle and is the parent of
   * activity and view-model components.
   */
  private static final class ActivityRetainedCImpl extends CoronaOfficeApp_HiltComponents.ActivityRetainedC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached with DoubleCheck, so every getActivityRetainedLifecycle call on this component
      // returns the same lifecycle object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component, so every activity built
      // from it shares the same retained lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Only id 0 exists here; any other id throws on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Carries no bindings of its own beyond the link to the singleton component.
   */
  private static final class ServiceCImpl extends CoronaOfficeApp_HiltComponents.ServiceC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * The Activity must be set before build(). The resulting ActivityCImpl shares the retained
   * component given here.
   */
  private static final class ActivityCBuilder implements CoronaOfficeApp_HiltComponents.ActivityC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Fragment components sit under an activity component and keep references to all three
   * ancestors. The Fragment must be set before build().
   */
  private static final class FragmentCBuilder implements CoronaOfficeApp_HiltComponents.FragmentC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views inside a fragment. It needs the View and passes on links to the fragment,
   * activity, retained and singleton components.
   */
  private static final class ViewWithFragmentCBuilder implements CoronaOfficeApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity, without a fragment in between.
   */
  private static final class ViewCBuilder implements CoronaOfficeApp_HiltComponents.ViewC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * The SavedStateHandle must be supplied before build(), otherwise build() fails.
   */
  private static final class ViewModelCBuilder implements CoronaOfficeApp_HiltComponents.ViewModelC.Builder {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CoronaOfficeApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-activity component: it injects MainActivity and supplies the ViewModel factory setup that
   * its fragments reuse.
   */
  private static final class ActivityCImpl extends CoronaOfficeApp_HiltComponents.ActivityC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty: this component injects nothing into LoginActivity.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a new InternalFactoryFactory from the Application, the seven ViewModel
      // keys and a fresh ViewModelCBuilder, which Hilt uses to build ViewModel components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Names the seven Hilt ViewModels; it lists the same classes as getHiltViewModelMap in
      // ViewModelCImpl.
      return SetBuilder.<String>newSetBuilder(7).add(CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManualFormViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubmitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Gives MainActivity the cached listener from id 19, so every activity instance observes the
     * network through one NetworkConnectionListener.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNetworkConnectionListener(instance, singletonC.provideNetworkConnectionListenerProvider.get());
      return instance;
    }
  }

  /**
   * Holds only links to its ancestors; nothing is resolved at view level.
   */
  private static final class ViewCImpl extends CoronaOfficeApp_HiltComponents.ViewC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-fragment component. Only ManualFormFragment receives members; the other four fragment
   * injectors are empty.
   */
  private static final class FragmentCImpl extends CoronaOfficeApp_HiltComponents.FragmentC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory setup, so they see the same ViewModel keys and
      // view-model builder wiring.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Builds a new mapper for each injected fragment from the application context.
     */
    private SelectableManualProofTypeMapper selectableManualProofTypeMapper() {
      return new SelectableManualProofTypeMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectManualFormFragment(ManualFormFragment manualFormFragment) {
      injectManualFormFragment2(manualFormFragment);
    }

    /**
     * Empty, like the HomeFragment, CameraFragment and SettingsFragment injectors below: these
     * fragments get nothing injected here.
     */
    @Override
    public void injectSubmitFragment(SubmitFragment submitFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectCameraFragment(CameraFragment cameraFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    /**
     * Sets the mapper and returns the same fragment instance.
     */
    private ManualFormFragment injectManualFormFragment2(ManualFormFragment instance) {
      ManualFormFragment_MembersInjector.injectSelectableManualProofTypeMapper(instance, selectableManualProofTypeMapper());
      return instance;
    }
  }

  /**
   * ViewModel component. Its providers are not cached, so every get() builds a new ViewModel with
   * new interactors, while singletons still come from the singleton component.
   */
  private static final class ViewModelCImpl extends CoronaOfficeApp_HiltComponents.ViewModelC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ManualFormViewModel> manualFormViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubmitViewModel> submitViewModelProvider;

    private ViewModelCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * New per call, so CameraViewModel and HomeViewModel each get their own instance over the
     * shared remote proof and session repositories.
     */
    private CheckRecordExistsInteractor checkRecordExistsInteractor() {
      return new CheckRecordExistsInteractor(singletonC.provideRemoteProofRepositoryProvider.get(), singletonC.provideSessionRepositoryProvider.get());
    }

    private CameraViewModel cameraViewModel() {
      return new CameraViewModel(singletonC.provideExtractProofInteractorProvider.get(), checkRecordExistsInteractor());
    }

    private GetLoginStatusInteractor getLoginStatusInteractor() {
      return new GetLoginStatusInteractor(singletonC.provideSessionRepositoryProvider.get());
    }

    private RemoveFailedStatusesInteractor removeFailedStatusesInteractor() {
      return new RemoveFailedStatusesInteractor(singletonC.provideProofRepositoryProvider.get());
    }

    private GetUploadStatusInteractor getUploadStatusInteractor() {
      return new GetUploadStatusInteractor(singletonC.provideProofRepositoryProvider.get());
    }

    /**
     * Takes eight constructor arguments. Five are freshly built: login status, remove-failed,
     * upload status, settings PIN and record-exists interactors. Three are cached singletons:
     * upload scheduler id 0, QR scanner id 33 and extract interactor id 22.
     */
    private HomeViewModel homeViewModel() {
      return new HomeViewModel(getLoginStatusInteractor(), singletonC.provideUploadProofSchedulerProvider.get(), removeFailedStatusesInteractor(), getUploadStatusInteractor(), singletonC.provideSunmiQrCodeScannerProvider.get(), singletonC.provideExtractProofInteractorProvider.get(), new CheckSettingsPinInteractor(), checkRecordExistsInteractor());
    }

    private LoginInteractor loginInteractor() {
      return new LoginInteractor(singletonC.provideCredentialsRepositoryProvider.get(), singletonC.provideSessionRepositoryProvider.get());
    }

    private LoginViewModel loginViewModel() {
      return new LoginViewModel(loginInteractor(), getLoginStatusInteractor());
    }

    /**
     * MainViewModel reads the same configuration repository (id 3) as the certificate update
     * worker.
     */
    private MainViewModel mainViewModel() {
      return new MainViewModel(singletonC.provideConfigurationRepositoryProvider.get());
    }

    /**
     * Stores proofs through the local repository, schedules uploads with a new interactor over
     * scheduler id 0, and reads the settings repository (id 32).
     */
    private CachedSubmitManualProofInteractor cachedSubmitManualProofInteractor() {
      return new CachedSubmitManualProofInteractor(singletonC.provideProofRepositoryProvider.get(), singletonC.scheduleUploadProofsInteractor(), singletonC.provideSettingsRepositoryProvider.get());
    }

    private LastSelectedProofTypeInteractor lastSelectedProofTypeInteractor() {
      return new LastSelectedProofTypeInteractor(singletonC.provideProofStatusRepositoryProvider.get());
    }

    /**
     * Built the same way as FragmentCImpl's mapper, but as a separate instance for the ViewModel.
     */
    private SelectableManualProofTypeMapper selectableManualProofTypeMapper() {
      return new SelectableManualProofTypeMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private ManualFormViewModel manualFormViewModel() {
      return new ManualFormViewModel(cachedSubmitManualProofInteractor(), getLoginStatusInteractor(), lastSelectedProofTypeInteractor(), selectableManualProofTypeMapper());
    }

    private SettingsViewModel settingsViewModel() {
      return new SettingsViewModel(singletonC.provideSettingsInteractorProvider.get());
    }

    /**
     * Same as the manual variant but without the settings repository.
     */
    private CachedSubmitProofInteractor cachedSubmitProofInteractor() {
      return new CachedSubmitProofInteractor(singletonC.provideProofRepositoryProvider.get(), singletonC.scheduleUploadProofsInteractor());
    }

    private SubmitViewModel submitViewModel() {
      return new SubmitViewModel(cachedSubmitProofInteractor());
    }

    /**
     * Ids 0 to 6 map to the seven ViewModels in the order of getHiltViewModelMap, and none is
     * wrapped in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.cameraViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.manualFormViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.submitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. Hilt finds the provider by the requested ViewModel's
      // class name, so a key that differs from the real class name leaves that ViewModel without a
      // provider in this map.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(7).put("com.ixdetix.covidenz.camera.CameraViewModel", ((Provider) cameraViewModelProvider)).put("com.ixdetix.covidenz.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.ixdetix.covidenz.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.ixdetix.covidenz.MainViewModel", ((Provider) mainViewModelProvider)).put("com.ixdetix.covidenz.form.ManualFormViewModel", ((Provider) manualFormViewModelProvider)).put("com.ixdetix.covidenz.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.ixdetix.covidenz.submit.SubmitViewModel", ((Provider) submitViewModelProvider)).build();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on id to ViewModelCImpl's factory methods; an unknown id throws
        // AssertionError.
        switch (id) {
          case 0: // com.ixdetix.covidenz.camera.CameraViewModel 
          return (T) viewModelCImpl.cameraViewModel();

          case 1: // com.ixdetix.covidenz.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 2: // com.ixdetix.covidenz.login.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 3: // com.ixdetix.covidenz.MainViewModel 
          return (T) viewModelCImpl.mainViewModel();

          case 4: // com.ixdetix.covidenz.form.ManualFormViewModel 
          return (T) viewModelCImpl.manualFormViewModel();

          case 5: // com.ixdetix.covidenz.settings.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          case 6: // com.ixdetix.covidenz.submit.SubmitViewModel 
          return (T) viewModelCImpl.submitViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Leaf component for views inside a fragment; it stores ancestor links only.
   */
  private static final class ViewWithFragmentCImpl extends CoronaOfficeApp_HiltComponents.ViewWithFragmentC {
    private final DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerCoronaOfficeApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects module instances for the singleton component. Only applicationContextModule is
   * mandatory, and cameraModule is optional. The remaining setters take a module only to check
   * that it is non-null.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private CameraModule cameraModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null fails at once rather than at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    /**
     * This component reaches DefaultModule bindings through static factories, so the instance is
     * only null-checked and then dropped. The next three setters behave the same way.
     */
    @Deprecated
    public Builder defaultModule(DefaultModule defaultModule) {
      Preconditions.checkNotNull(defaultModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder networkingModule(NetworkingModule networkingModule) {
      Preconditions.checkNotNull(networkingModule);
      return this;
    }

    @Deprecated
    public Builder sunmiL2sPhoneModel(SunmiL2sPhoneModel sunmiL2sPhoneModel) {
      Preconditions.checkNotNull(sunmiL2sPhoneModel);
      return this;
    }

    public CoronaOfficeApp_HiltComponents.SingletonC build() {
      // Fails when applicationContextModule was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Example: a Builder with only applicationContextModule set gets a default CameraModule
      // created here through its no-argument constructor.
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      // The new component has only created its providers; the first binding is built on the first
      // get().
      return new DaggerCoronaOfficeApp_HiltComponents_SingletonC(applicationContextModule, cameraModule);
    }
  }
}
