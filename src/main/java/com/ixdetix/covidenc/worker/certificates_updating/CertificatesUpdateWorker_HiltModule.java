/*
 * Registers the certificates-update assisted factory in a string-keyed map of worker factories,
 * under the worker's fully qualified class name, so lookups by that name reach it.
 */
package com.ixdetix.covidenc.worker.certificates_updating;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CertificatesUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CertificatesUpdateWorker_AssistedFactory factory);
}
