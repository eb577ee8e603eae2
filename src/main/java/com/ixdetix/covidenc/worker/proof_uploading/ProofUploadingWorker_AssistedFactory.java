/*
 * Marks the factory type that builds a ProofUploadingWorker from context and parameters.
 */
package com.ixdetix.covidenc.worker.proof_uploading;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProofUploadingWorker_AssistedFactory extends WorkerAssistedFactory<ProofUploadingWorker> {
}
