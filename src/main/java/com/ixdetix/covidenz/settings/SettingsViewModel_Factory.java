/*
 * Builds SettingsViewModel objects for Dagger from a provider of SettingsInteractor. Each get()
 * call fetches an interactor from that provider and passes it to the view model's constructor,
 * while newInstance takes an interactor the caller already has.
 */
package com.ixdetix.covidenz.settings;

import com.ixdetix.covidenz.domain.interactor.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsInteractor> interactorProvider;

  public SettingsViewModel_Factory(Provider<SettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The provider is read on each call, so whether view models share one interactor depends on
    // how that provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsInteractor> interactorProvider) {
    return new SettingsViewModel_Factory(interactorProvider);
  }

  public static SettingsViewModel newInstance(SettingsInteractor interactor) {
    return new SettingsViewModel(interactor);
  }
}
