/*
 * Adds the proof-uploading assisted factory to the string-keyed map of worker factories, keyed by
 * the worker's fully qualified class name.
 */
package com.ixdetix.covidenc.worker.proof_uploading;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProofUploadingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ProofUploadingWorker_AssistedFactory factory);
}
