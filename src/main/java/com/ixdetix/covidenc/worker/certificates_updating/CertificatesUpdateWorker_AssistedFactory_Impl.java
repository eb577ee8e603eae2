/*
 * Implements the assisted factory by forwarding each create call to
 * CertificatesUpdateWorker_Factory, which supplies the repository dependency itself.
 */
package com.ixdetix.covidenc.worker.certificates_updating;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CertificatesUpdateWorker_AssistedFactory_Impl implements CertificatesUpdateWorker_AssistedFactory {
  private final CertificatesUpdateWorker_Factory delegateFactory;

  CertificatesUpdateWorker_AssistedFactory_Impl(CertificatesUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CertificatesUpdateWorker create(Context context, WorkerParameters parameters) {
    // Each call yields a new worker; only the context and parameters come from the caller.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CertificatesUpdateWorker_AssistedFactory> create(
      CertificatesUpdateWorker_Factory delegateFactory) {
    // Wraps one Impl in a provider that returns that same instance every time.
    return InstanceFactory.create(new CertificatesUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
