/*
 * Supplies a SelectableManualProofTypeRepository by handing a Context from its provider to
 * DefaultModule.provideProofStatusRepository on each get, and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the last selected manual proof type repository.
 */
public final class DefaultModule_ProvideProofStatusRepositoryFactory implements Factory<SelectableManualProofTypeRepository> {
  private final Provider<Context> contextProvider;

  public DefaultModule_ProvideProofStatusRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectableManualProofTypeRepository get() {
    // Resolves the Context each time; no repository is kept in this class.
    return provideProofStatusRepository(contextProvider.get());
  }

  public static DefaultModule_ProvideProofStatusRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DefaultModule_ProvideProofStatusRepositoryFactory(contextProvider);
  }

  public static SelectableManualProofTypeRepository provideProofStatusRepository(Context context) {
    // Reaches the Kotlin object DefaultModule through INSTANCE, and throws NullPointerException if
    // it returns null.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideProofStatusRepository(context));
  }
}
