/*
 * Fills the two interactor fields of an existing BootScheduleReceiver from providers held since
 * construction. injectMembers pulls one value from each provider and hands it to a static setter,
 * the upload-proofs interactor first and then the update-configuration one. The static setters can
 * also be called directly with ready instances. The receiver is not created here, so it must exist
 * before injection, and its fields must be reachable from this package.
 */
package com.ixdetix.covidenc.worker;

import com.ixdetix.covidenz.domain.interactor.ScheduleUpdateConfigurationInteractor;
import com.ixdetix.covidenz.domain.interactor.ScheduleUploadProofsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootScheduleReceiver_MembersInjector implements MembersInjector<BootScheduleReceiver> {
  /**
   * Queried once per injectMembers call, so whether receivers share an instance depends on how the
   * provider was bound.
   */
  private final Provider<ScheduleUploadProofsInteractor> scheduleUploadProofsInteractorProvider;

  private final Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider;

  public BootScheduleReceiver_MembersInjector(
      Provider<ScheduleUploadProofsInteractor> scheduleUploadProofsInteractorProvider,
      Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider) {
    this.scheduleUploadProofsInteractorProvider = scheduleUploadProofsInteractorProvider;
    this.scheduleUpdateConfigurationInteractorProvider = scheduleUpdateConfigurationInteractorProvider;
  }

  public static MembersInjector<BootScheduleReceiver> create(
      Provider<ScheduleUploadProofsInteractor> scheduleUploadProofsInteractorProvider,
      Provider<ScheduleUpdateConfigurationInteractor> scheduleUpdateConfigurationInteractorProvider) {
    // Static entry point equivalent to the constructor, returning the injector behind its
    // MembersInjector interface.
    return new BootScheduleReceiver_MembersInjector(scheduleUploadProofsInteractorProvider, scheduleUpdateConfigurationInteractorProvider);
  }

  @Override
  public void injectMembers(BootScheduleReceiver instance) {
    injectScheduleUploadProofsInteractor(instance, scheduleUploadProofsInteractorProvider.get());
    injectScheduleUpdateConfigurationInteractor(instance, scheduleUpdateConfigurationInteractorProvider.get());
  }

  public static void injectScheduleUploadProofsInteractor(BootScheduleReceiver instance,
      ScheduleUploadProofsInteractor scheduleUploadProofsInteractor) {
    instance.scheduleUploadProofsInteractor = scheduleUploadProofsInteractor;
  }

  public static void injectScheduleUpdateConfigurationInteractor(BootScheduleReceiver instance,
      ScheduleUpdateConfigurationInteractor scheduleUpdateConfigurationInteractor) {
    instance.scheduleUpdateConfigurationInteractor = scheduleUpdateConfigurationInteractor;
  }
}
