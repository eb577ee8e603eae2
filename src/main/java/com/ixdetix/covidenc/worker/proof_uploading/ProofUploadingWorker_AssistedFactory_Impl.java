/*
 * Implements the proof-uploading assisted factory by delegating to ProofUploadingWorker_Factory,
 * which supplies the four interactors.
 */
package com.ixdetix.covidenc.worker.proof_uploading;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProofUploadingWorker_AssistedFactory_Impl implements ProofUploadingWorker_AssistedFactory {
  private final ProofUploadingWorker_Factory delegateFactory;

  ProofUploadingWorker_AssistedFactory_Impl(ProofUploadingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProofUploadingWorker create(Context context, WorkerParameters parameters) {
    // Every call builds a new worker; the caller only provides context and parameters.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ProofUploadingWorker_AssistedFactory> create(
      ProofUploadingWorker_Factory delegateFactory) {
    // Returns a provider that always yields this one Impl instance.
    return InstanceFactory.create(new ProofUploadingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
