/*
 * Marks the factory type that builds a CertificatesUpdateWorker from a context and worker
 * parameters.
 */
package com.ixdetix.covidenc.worker.certificates_updating;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CertificatesUpdateWorker_AssistedFactory extends WorkerAssistedFactory<CertificatesUpdateWorker> {
}
