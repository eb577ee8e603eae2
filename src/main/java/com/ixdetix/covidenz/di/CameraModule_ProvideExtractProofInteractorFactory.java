/*
 * Dagger factory for ExtractProofInteractor. Each get() fetches a ScanDataDecoder and then a
 * SettingsRepository from their providers and passes them to the module's
 * provideExtractProofInteractor. The factory keeps no instance, so each call builds through the
 * module again.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor;
import com.ixdetix.covidenz.domain.proof.validation.ScanDataDecoder;
import com.ixdetix.covidenz.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideExtractProofInteractorFactory implements Factory<ExtractProofInteractor> {
  private final CameraModule module;

  private final Provider<ScanDataDecoder> scanDataDecoderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores the providers unresolved; the decoder and settings repository are not requested until
   * get().
   */
  public CameraModule_ProvideExtractProofInteractorFactory(CameraModule module,
      Provider<ScanDataDecoder> scanDataDecoderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.scanDataDecoderProvider = scanDataDecoderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ExtractProofInteractor get() {
    return provideExtractProofInteractor(module, scanDataDecoderProvider.get(), settingsRepositoryProvider.get());
  }

  public static CameraModule_ProvideExtractProofInteractorFactory create(CameraModule module,
      Provider<ScanDataDecoder> scanDataDecoderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CameraModule_ProvideExtractProofInteractorFactory(module, scanDataDecoderProvider, settingsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null interactor from the module into a NullPointerException
   * instead of returning it.
   */
  public static ExtractProofInteractor provideExtractProofInteractor(CameraModule instance,
      ScanDataDecoder scanDataDecoder, SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtractProofInteractor(scanDataDecoder, settingsRepository));
  }
}
