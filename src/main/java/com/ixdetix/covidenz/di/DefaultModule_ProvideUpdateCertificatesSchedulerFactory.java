/*
 * Supplies an UpdateConfigurationScheduler through
 * DefaultModule.provideUpdateCertificatesScheduler. It gives the module a Context from its
 * provider on each get and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the configuration update scheduler from DefaultModule.
 */
public final class DefaultModule_ProvideUpdateCertificatesSchedulerFactory implements Factory<UpdateConfigurationScheduler> {
  private final Provider<Context> contextProvider;

  public DefaultModule_ProvideUpdateCertificatesSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateConfigurationScheduler get() {
    // Resolves the Context every time; no scheduler is kept in this class.
    return provideUpdateCertificatesScheduler(contextProvider.get());
  }

  public static DefaultModule_ProvideUpdateCertificatesSchedulerFactory create(
      Provider<Context> contextProvider) {
    return new DefaultModule_ProvideUpdateCertificatesSchedulerFactory(contextProvider);
  }

  public static UpdateConfigurationScheduler provideUpdateCertificatesScheduler(Context context) {
    // Throws NullPointerException if the module returns null; otherwise it returns the scheduler
    // unchanged.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideUpdateCertificatesScheduler(context));
  }
}
