/*
 * Supplies a SettingsRepository by passing a Context from its provider to
 * DefaultModule.provideSettingsRepository on each get, and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.covidenz.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the settings repository from DefaultModule.
 */
public final class DefaultModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  public DefaultModule_ProvideSettingsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    // The Context is resolved on every call, and this class keeps no repository.
    return provideSettingsRepository(contextProvider.get());
  }

  public static DefaultModule_ProvideSettingsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DefaultModule_ProvideSettingsRepositoryFactory(contextProvider);
  }

  public static SettingsRepository provideSettingsRepository(Context context) {
    // DefaultModule is reached through its INSTANCE; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideSettingsRepository(context));
  }
}
