/*
 * Fills the two injectable fields of CoronaOfficeApp, a worker factory and a scheduling
 * interactor, from providers passed in at construction. injectMembers takes one value from each
 * provider and writes it straight into the instance's fields, so those fields cannot be private.
 * The static inject methods perform the same assignments for callers that already hold the values.
 */
package com.ixdetix.covidenz;

import androidx.hilt.work.HiltWorkerFactory;

import com.ixdetix.covidenz.domain.interactor.ScheduleUpdateConfigurationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoronaOfficeApp_MembersInjector implements MembersInjector<CoronaOfficeApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider;

  public CoronaOfficeApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.scheduleUpdateConfigurationInteractorProvider = scheduleUpdateConfigurationInteractorProvider;
  }

  public static MembersInjector<CoronaOfficeApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider) {
    return new CoronaOfficeApp_MembersInjector(workerFactoryProvider, scheduleUpdateConfigurationInteractorProvider);
  }

  /**
   * Asks each provider again on every call, so whether the application receives a shared or a
   * fresh object depends on each provider's scoping; the worker factory is assigned before the
   * interactor.
   */
  @Override
  public void injectMembers(CoronaOfficeApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectScheduleUpdateConfigurationInteractor(instance, scheduleUpdateConfigurationInteractorProvider.get());
  }

  public static void injectWorkerFactory(CoronaOfficeApp instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectScheduleUpdateConfigurationInteractor(CoronaOfficeApp instance,
      ScheduleUpdateConfigurationInteractor scheduleUpdateConfigurationInteractor) {
    instance.scheduleUpdateConfigurationInteractor = scheduleUpdateConfigurationInteractor;
  }
}
