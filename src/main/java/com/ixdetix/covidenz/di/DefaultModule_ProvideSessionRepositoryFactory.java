/*
 * Exposes SessionRepositoryImpl as SessionRepository. It hands the implementation from its
 * provider to DefaultModule.provideSessionRepository and returns the result under the interface
 * type.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl;
import com.ixdetix.covidenz.domain.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the session repository implementation under its interface.
 */
public final class DefaultModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  /**
   * Provider of the concrete class; consumers that ask for SessionRepository receive whatever this
   * factory returns.
   */
  private final Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  public DefaultModule_ProvideSessionRepositoryFactory(
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    this.sessionRepositoryImplProvider = sessionRepositoryImplProvider;
  }

  @Override
  public SessionRepository get() {
    // Resolves the implementation on each call; this class holds no instance of its own.
    return provideSessionRepository(sessionRepositoryImplProvider.get());
  }

  public static DefaultModule_ProvideSessionRepositoryFactory create(
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    return new DefaultModule_ProvideSessionRepositoryFactory(sessionRepositoryImplProvider);
  }

  public static SessionRepository provideSessionRepository(
      SessionRepositoryImpl sessionRepositoryImpl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideSessionRepository(sessionRepositoryImpl));
  }
}
