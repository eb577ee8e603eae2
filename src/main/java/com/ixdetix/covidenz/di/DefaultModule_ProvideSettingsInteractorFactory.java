/*
 * Assembles a SettingsInteractor from the settings repository, session repository and proof
 * caching repository by passing them to DefaultModule.provideSettingsInteractor. get resolves all
 * three providers each time it runs, in the order settings, session, proof caching. The static
 * provideSettingsInteractor accepts values that are already resolved. A null result from the
 * module throws NullPointerException.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.domain.interactor.SettingsInteractor;
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository;
import com.ixdetix.covidenz.domain.repository.SessionRepository;
import com.ixdetix.covidenz.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the settings interactor from DefaultModule.
 */
public final class DefaultModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  /**
   * Provides the SettingsRepository; its name matches the repository parameter of
   * provideSettingsInteractor.
   */
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ProofCachingRepository> proofCachingRepositoryProvider;

  public DefaultModule_ProvideSettingsInteractorFactory(
      Provider<SettingsRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProofCachingRepository> proofCachingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.proofCachingRepositoryProvider = proofCachingRepositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Every call resolves all three providers again and builds through the module; nothing is
    // cached here.
    return provideSettingsInteractor(repositoryProvider.get(), sessionRepositoryProvider.get(), proofCachingRepositoryProvider.get());
  }

  public static DefaultModule_ProvideSettingsInteractorFactory create(
      Provider<SettingsRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProofCachingRepository> proofCachingRepositoryProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new DefaultModule_ProvideSettingsInteractorFactory(repositoryProvider, sessionRepositoryProvider, proofCachingRepositoryProvider);
  }

  public static SettingsInteractor provideSettingsInteractor(SettingsRepository repository,
      SessionRepository sessionRepository, ProofCachingRepository proofCachingRepository) {
    // checkNotNullFromProvides returns the interactor unchanged, or throws NullPointerException if
    // it is null.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideSettingsInteractor(repository, sessionRepository, proofCachingRepository));
  }
}
