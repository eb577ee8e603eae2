/*
 * Assembles HomeViewModel from eight dependencies: login status, upload scheduling, removal of
 * failed statuses, upload status, a Sunmi QR code scanner, proof extraction, settings PIN checks
 * and record existence checks. create stores one provider for each. Every get asks all eight
 * providers in turn and passes the results to newInstance in the constructor's order. No view
 * model is cached, so each call yields a new one whose dependencies are as shared or as fresh as
 * their providers make them. The scheduler type is the same one ScheduleUploadProofsInteractor
 * receives.
 */
package com.ixdetix.covidenz.home;

import com.ixdetix.covidenz.domain.interactor.CheckRecordExistsInteractor;
import com.ixdetix.covidenz.domain.interactor.CheckSettingsPinInteractor;
import com.ixdetix.covidenz.domain.interactor.ExtractProofInteractor;
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.GetUploadStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.RemoveFailedStatusesInteractor;
import com.ixdetix.covidenz.domain.repository.UploadProofScheduler;
import com.ixdetix.sunmil2sphone.SunmiQrCodeScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are stored rather than their values, so no dependency is built until get runs.
   */
  private final Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider;

  private final Provider<UploadProofScheduler> uploadProofSchedulerProvider;

  private final Provider<RemoveFailedStatusesInteractor> removeFailedStatusesInteractorProvider;

  private final Provider<GetUploadStatusInteractor> getUploadStatusInteractorProvider;

  /**
   * The scanner type comes from the com.ixdetix.sunmil2sphone package rather than the app's domain
   * layer, but the graph must still hold a binding for it.
   */
  private final Provider<SunmiQrCodeScanner> qrCodeScannerProvider;

  private final Provider<ExtractProofInteractor> extractProofInteractorProvider;

  private final Provider<CheckSettingsPinInteractor> checkSettingsPinInteractorProvider;

  private final Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider;

  public HomeViewModel_Factory(
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider,
      Provider<UploadProofScheduler> uploadProofSchedulerProvider,
      Provider<RemoveFailedStatusesInteractor> removeFailedStatusesInteractorProvider,
      Provider<GetUploadStatusInteractor> getUploadStatusInteractorProvider,
      Provider<SunmiQrCodeScanner> qrCodeScannerProvider,
      Provider<ExtractProofInteractor> extractProofInteractorProvider,
      Provider<CheckSettingsPinInteractor> checkSettingsPinInteractorProvider,
      Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider) {
    this.getLoginStatusInteractorProvider = getLoginStatusInteractorProvider;
    this.uploadProofSchedulerProvider = uploadProofSchedulerProvider;
    this.removeFailedStatusesInteractorProvider = removeFailedStatusesInteractorProvider;
    this.getUploadStatusInteractorProvider = getUploadStatusInteractorProvider;
    this.qrCodeScannerProvider = qrCodeScannerProvider;
    this.extractProofInteractorProvider = extractProofInteractorProvider;
    this.checkSettingsPinInteractorProvider = checkSettingsPinInteractorProvider;
    this.checkRecordExistsInteractorProvider = checkRecordExistsInteractorProvider;
  }

  @Override
  public HomeViewModel get() {
    // The eight provider calls run left to right. An exception from any one stops construction and
    // skips the providers after it.
    return newInstance(getLoginStatusInteractorProvider.get(), uploadProofSchedulerProvider.get(), removeFailedStatusesInteractorProvider.get(), getUploadStatusInteractorProvider.get(), qrCodeScannerProvider.get(), extractProofInteractorProvider.get(), checkSettingsPinInteractorProvider.get(), checkRecordExistsInteractorProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider,
      Provider<UploadProofScheduler> uploadProofSchedulerProvider,
      Provider<RemoveFailedStatusesInteractor> removeFailedStatusesInteractorProvider,
      Provider<GetUploadStatusInteractor> getUploadStatusInteractorProvider,
      Provider<SunmiQrCodeScanner> qrCodeScannerProvider,
      Provider<ExtractProofInteractor> extractProofInteractorProvider,
      Provider<CheckSettingsPinInteractor> checkSettingsPinInteractorProvider,
      Provider<CheckRecordExistsInteractor> checkRecordExistsInteractorProvider) {
    // Parameter order here must match the constructor above. Every provider has a distinct type,
    // so a mismatch fails to compile instead of passing the wrong objects.
    return new HomeViewModel_Factory(getLoginStatusInteractorProvider, uploadProofSchedulerProvider, removeFailedStatusesInteractorProvider, getUploadStatusInteractorProvider, qrCodeScannerProvider, extractProofInteractorProvider, checkSettingsPinInteractorProvider, checkRecordExistsInteractorProvider);
  }

  public static HomeViewModel newInstance(GetLoginStatusInteractor getLoginStatusInteractor,
      UploadProofScheduler uploadProofScheduler,
      RemoveFailedStatusesInteractor removeFailedStatusesInteractor,
      GetUploadStatusInteractor getUploadStatusInteractor, SunmiQrCodeScanner qrCodeScanner,
      ExtractProofInteractor extractProofInteractor,
      CheckSettingsPinInteractor checkSettingsPinInteractor,
      CheckRecordExistsInteractor checkRecordExistsInteractor) {
    // Can be called without providers, for example with hand-built dependencies. Nothing here
    // checks for nulls.
    return new HomeViewModel(getLoginStatusInteractor, uploadProofScheduler, removeFailedStatusesInteractor, getUploadStatusInteractor, qrCodeScanner, extractProofInteractor, checkSettingsPinInteractor, checkRecordExistsInteractor);
  }
}
