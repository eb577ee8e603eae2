/*
 * Builds ProofUploadingWorker instances from a caller-supplied context and parameters plus four
 * interactors taken from providers: uploading proofs, checking for pending proofs, marking all
 * proofs failed, and logging out. The providers are fixed at construction. get draws one value
 * from each and passes everything to newInstance, which calls the worker constructor. Argument
 * order must match that constructor: context, parameters, then upload, has-proofs, mark-failed and
 * logout.
 */
package com.ixdetix.covidenc.worker.proof_uploading;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixdetix.covidenz.domain.interactor.HasProofsToUploadInteractor;
import com.ixdetix.covidenz.domain.interactor.LogoutInteractor;
import com.ixdetix.covidenz.domain.interactor.MarkAllProofsAsFailedInteractor;
import com.ixdetix.covidenz.domain.interactor.UploadProofsInteractor;

import javax.inject.Provider;

public final class ProofUploadingWorker_Factory {
  /**
   * Each provider is read on every get, so each worker gets whatever instance its binding yields
   * at that moment.
   */
  private final Provider<UploadProofsInteractor> uploadProofsInteractorProvider;

  private final Provider<HasProofsToUploadInteractor> hasProofsToUploadInteractorProvider;

  private final Provider<MarkAllProofsAsFailedInteractor> markAllProofsAsFailedInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public ProofUploadingWorker_Factory(
      Provider<UploadProofsInteractor> uploadProofsInteractorProvider,
      Provider<HasProofsToUploadInteractor> hasProofsToUploadInteractorProvider,
      Provider<MarkAllProofsAsFailedInteractor> markAllProofsAsFailedInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.uploadProofsInteractorProvider = uploadProofsInteractorProvider;
    this.hasProofsToUploadInteractorProvider = hasProofsToUploadInteractorProvider;
    this.markAllProofsAsFailedInteractorProvider = markAllProofsAsFailedInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  public ProofUploadingWorker get(Context appContext, WorkerParameters params) {
    // Providers are queried in constructor order, and one that throws stops construction before
    // any worker exists.
    return newInstance(appContext, params, uploadProofsInteractorProvider.get(), hasProofsToUploadInteractorProvider.get(), markAllProofsAsFailedInteractorProvider.get(), logoutInteractorProvider.get());
  }

  public static ProofUploadingWorker_Factory create(
      Provider<UploadProofsInteractor> uploadProofsInteractorProvider,
      Provider<HasProofsToUploadInteractor> hasProofsToUploadInteractorProvider,
      Provider<MarkAllProofsAsFailedInteractor> markAllProofsAsFailedInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    // Static counterpart to the constructor that keeps the same four-provider order.
    return new ProofUploadingWorker_Factory(uploadProofsInteractorProvider, hasProofsToUploadInteractorProvider, markAllProofsAsFailedInteractorProvider, logoutInteractorProvider);
  }

  public static ProofUploadingWorker newInstance(Context appContext, WorkerParameters params,
      UploadProofsInteractor uploadProofsInteractor,
      HasProofsToUploadInteractor hasProofsToUploadInteractor,
      MarkAllProofsAsFailedInteractor markAllProofsAsFailedInteractor,
      LogoutInteractor logoutInteractor) {
    // Can also be called directly with ready interactors, bypassing the providers entirely.
    return new ProofUploadingWorker(appContext, params, uploadProofsInteractor, hasProofsToUploadInteractor, markAllProofsAsFailedInteractor, logoutInteractor);
  }
}
