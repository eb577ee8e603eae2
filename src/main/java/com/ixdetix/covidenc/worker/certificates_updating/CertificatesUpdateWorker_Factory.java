/*
 * Builds CertificatesUpdateWorker instances by combining the caller's context and parameters with
 * a ConfigurationRepository drawn from a provider. The assisted factory reaches the worker through
 * get, while newInstance takes all three arguments directly.
 */
package com.ixdetix.covidenc.worker.certificates_updating;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixdetix.greenpass.sample.data.verification.datasource.ConfigurationRepository;

import javax.inject.Provider;

public final class CertificatesUpdateWorker_Factory {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public CertificatesUpdateWorker_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public CertificatesUpdateWorker get(Context appContext, WorkerParameters params) {
    // The repository is fetched on every get call, so the provider's binding decides whether
    // workers share one.
    return newInstance(appContext, params, configurationRepositoryProvider.get());
  }

  public static CertificatesUpdateWorker_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CertificatesUpdateWorker_Factory(configurationRepositoryProvider);
  }

  public static CertificatesUpdateWorker newInstance(Context appContext, WorkerParameters params,
      ConfigurationRepository configurationRepository) {
    return new CertificatesUpdateWorker(appContext, params, configurationRepository);
  }
}
