/*
 * Creates ManualFormViewModel objects from four dependencies: the cached manual proof submission
 * interactor, the login status interactor, the last selected proof type interactor and the proof
 * type mapper. The injector builds this factory once through create. Each get then draws a value
 * from every provider and passes them to newInstance in constructor order. The same mapper type is
 * also injected into ManualFormFragment, so the screen and its view model each obtain one from the
 * graph.
 */
package com.ixdetix.covidenz.form;

import com.ixdetix.covidenz.domain.interactor.CachedSubmitManualProofInteractor;
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.LastSelectedProofTypeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualFormViewModel_Factory implements Factory<ManualFormViewModel> {
  /**
   * There is one provider per constructor parameter, each held for the factory's lifetime and
   * never replaced.
   */
  private final Provider<CachedSubmitManualProofInteractor> cachedSubmitManualProofInteractorProvider;

  private final Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider;

  private final Provider<LastSelectedProofTypeInteractor> lastSelectedProofTypeInteractorProvider;

  private final Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider;

  public ManualFormViewModel_Factory(
      Provider<CachedSubmitManualProofInteractor> cachedSubmitManualProofInteractorProvider,
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider,
      Provider<LastSelectedProofTypeInteractor> lastSelectedProofTypeInteractorProvider,
      Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider) {
    this.cachedSubmitManualProofInteractorProvider = cachedSubmitManualProofInteractorProvider;
    this.getLoginStatusInteractorProvider = getLoginStatusInteractorProvider;
    this.lastSelectedProofTypeInteractorProvider = lastSelectedProofTypeInteractorProvider;
    this.selectableManualProofTypeMapperProvider = selectableManualProofTypeMapperProvider;
  }

  @Override
  public ManualFormViewModel get() {
    // Providers are read left to right. If one throws, the later ones are not queried and no view
    // model is built.
    return newInstance(cachedSubmitManualProofInteractorProvider.get(), getLoginStatusInteractorProvider.get(), lastSelectedProofTypeInteractorProvider.get(), selectableManualProofTypeMapperProvider.get());
  }

  public static ManualFormViewModel_Factory create(
      Provider<CachedSubmitManualProofInteractor> cachedSubmitManualProofInteractorProvider,
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider,
      Provider<LastSelectedProofTypeInteractor> lastSelectedProofTypeInteractorProvider,
      Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider) {
    return new ManualFormViewModel_Factory(cachedSubmitManualProofInteractorProvider, getLoginStatusInteractorProvider, lastSelectedProofTypeInteractorProvider, selectableManualProofTypeMapperProvider);
  }

  public static ManualFormViewModel newInstance(
      CachedSubmitManualProofInteractor cachedSubmitManualProofInteractor,
      GetLoginStatusInteractor getLoginStatusInteractor,
      LastSelectedProofTypeInteractor lastSelectedProofTypeInteractor,
      SelectableManualProofTypeMapper selectableManualProofTypeMapper) {
    // Argument order mirrors the ManualFormViewModel constructor. Reordering the constructor's
    // parameters means changing this call, create and the constructor fields together.
    return new ManualFormViewModel(cachedSubmitManualProofInteractor, getLoginStatusInteractor, lastSelectedProofTypeInteractor, selectableManualProofTypeMapper);
  }
}
