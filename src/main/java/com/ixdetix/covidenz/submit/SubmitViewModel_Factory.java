/*
 * Builds SubmitViewModel objects for Dagger from a provider of CachedSubmitProofInteractor. Each
 * get() call fetches an interactor from that provider and passes it to the view model's
 * constructor. newInstance builds one from an interactor the caller already holds.
 */
package com.ixdetix.covidenz.submit;

import com.ixdetix.covidenz.domain.interactor.CachedSubmitProofInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitViewModel_Factory implements Factory<SubmitViewModel> {
  private final Provider<CachedSubmitProofInteractor> cachedSubmitProofInteractorProvider;

  public SubmitViewModel_Factory(
      Provider<CachedSubmitProofInteractor> cachedSubmitProofInteractorProvider) {
    this.cachedSubmitProofInteractorProvider = cachedSubmitProofInteractorProvider;
  }

  @Override
  public SubmitViewModel get() {
    // The provider is read on every call, so whether view models share one interactor depends on
    // how that provider is scoped.
    return newInstance(cachedSubmitProofInteractorProvider.get());
  }

  public static SubmitViewModel_Factory create(
      Provider<CachedSubmitProofInteractor> cachedSubmitProofInteractorProvider) {
    return new SubmitViewModel_Factory(cachedSubmitProofInteractorProvider);
  }

  public static SubmitViewModel newInstance(
      CachedSubmitProofInteractor cachedSubmitProofInteractor) {
    return new SubmitViewModel(cachedSubmitProofInteractor);
  }
}
