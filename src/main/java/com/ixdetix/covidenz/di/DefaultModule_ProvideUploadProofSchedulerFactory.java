/*
 * Supplies an UploadProofScheduler by passing a Context from its provider to
 * DefaultModule.provideUploadProofScheduler on each get, and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.covidenz.domain.repository.UploadProofScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the proof upload scheduler from DefaultModule.
 */
public final class DefaultModule_ProvideUploadProofSchedulerFactory implements Factory<UploadProofScheduler> {
  private final Provider<Context> contextProvider;

  public DefaultModule_ProvideUploadProofSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadProofScheduler get() {
    // Fetches the Context on each call and stores no scheduler.
    return provideUploadProofScheduler(contextProvider.get());
  }

  public static DefaultModule_ProvideUploadProofSchedulerFactory create(
      Provider<Context> contextProvider) {
    return new DefaultModule_ProvideUploadProofSchedulerFactory(contextProvider);
  }

  public static UploadProofScheduler provideUploadProofScheduler(Context context) {
    // A null return from the module's INSTANCE method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideUploadProofScheduler(context));
  }
}
