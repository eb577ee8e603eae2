/*
 * Builds MainViewModel instances by pulling a ConfigurationRepository from its provider and
 * passing it to the view model's constructor.
 */
package com.ixdetix.covidenz;

import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public MainViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Asks the provider anew and returns a new view model on every call; newInstance skips the
   * provider for callers that already hold a repository.
   */
  @Override
  public MainViewModel get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new MainViewModel_Factory(configurationRepositoryProvider);
  }

  public static MainViewModel newInstance(ConfigurationRepository configurationRepository) {
    return new MainViewModel(configurationRepository);
  }
}
