/*
 * Builds ScheduleUploadProofsInteractor objects for Dagger. The injector calls create once with a
 * provider of UploadProofScheduler. Each get then asks that provider for a scheduler and passes it
 * to newInstance, which runs the constructor.
 */
package com.ixdetix.covidenz.domain.interactor;

import com.ixdetix.covidenz.domain.repository.UploadProofScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleUploadProofsInteractor_Factory implements Factory<ScheduleUploadProofsInteractor> {
  private final Provider<UploadProofScheduler> uploadProofSchedulerProvider;

  public ScheduleUploadProofsInteractor_Factory(
      Provider<UploadProofScheduler> uploadProofSchedulerProvider) {
    this.uploadProofSchedulerProvider = uploadProofSchedulerProvider;
  }

  @Override
  public ScheduleUploadProofsInteractor get() {
    // Queries the provider on every call, so whether the scheduler is shared depends on how that
    // provider is scoped.
    return newInstance(uploadProofSchedulerProvider.get());
  }

  public static ScheduleUploadProofsInteractor_Factory create(
      Provider<UploadProofScheduler> uploadProofSchedulerProvider) {
    return new ScheduleUploadProofsInteractor_Factory(uploadProofSchedulerProvider);
  }

  public static ScheduleUploadProofsInteractor newInstance(
      UploadProofScheduler uploadProofScheduler) {
    return new ScheduleUploadProofsInteractor(uploadProofScheduler);
  }
}
