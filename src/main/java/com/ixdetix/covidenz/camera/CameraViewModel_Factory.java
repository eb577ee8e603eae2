/*
 * Creates CameraViewModel instances for the dependency graph. create wraps two providers into a
 * factory. Each get asks both providers for a value and passes them to newInstance, which is where
 * the constructor is called.
 */
package com.ixdetix.covidenz.camera;

import com.ixdetix.covidenz.domain.interactor.CheckRecordExistsInteractor;
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CameraViewModel on every get().
 */
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<ExtractProofInteractor> extractProofInteractorProvider;

  private final Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider;

  public CameraViewModel_Factory(Provider<ExtractProofInteractor> extractProofInteractorProvider,
      Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider) {
    this.extractProofInteractorProvider = extractProofInteractorProvider;
    this.checkRecordExistsInteractorProvider = checkRecordExistsInteractorProvider;
  }

  @Override
  public CameraViewModel get() {
    // Providers are asked on every call. Whether the interactors are shared or new therefore
    // depends on how they are bound, not on this factory.
    return newInstance(extractProofInteractorProvider.get(), checkRecordExistsInteractorProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<ExtractProofInteractor> extractProofInteractorProvider,
      Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider) {
    return new CameraViewModel_Factory(extractProofInteractorProvider, checkRecordExistsInteractorProvider);
  }

  public static CameraViewModel newInstance(ExtractProofInteractor extractProofInteractor,
      CheckRecordExistsInteractor checkRecordExistsInteractor) {
    return new CameraViewModel(extractProofInteractor, checkRecordExistsInteractor);
  }
}
