/*
 * Supplies UploadProofsInteractor objects to Dagger from three providers: the proof cache
 * repository, the proof repository and the session repository. create wraps the providers once.
 * Each get pulls one value from every provider, in constructor order, and hands them to
 * newInstance. newInstance can also be called directly when all three dependencies are already
 * built.
 */
package com.ixdetix.covidenz.domain.interactor;

import com.ixdetix.covidenz.domain.repository.ProofCachingRepository;
import com.ixdetix.covidenz.domain.repository.ProofRepository;
import com.ixdetix.covidenz.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadProofsInteractor_Factory implements Factory<UploadProofsInteractor> {
  private final Provider<ProofCachingRepository> proofCachingRepositoryProvider;

  private final Provider<ProofRepository> proofRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UploadProofsInteractor_Factory(
      Provider<ProofCachingRepository> proofCachingRepositoryProvider,
      Provider<ProofRepository> proofRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.proofCachingRepositoryProvider = proofCachingRepositoryProvider;
    this.proofRepositoryProvider = proofRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public UploadProofsInteractor get() {
    // Arguments must stay in the constructor's order of cache repository, proof repository,
    // session repository. The three providers are queried left to right on each call.
    return newInstance(proofCachingRepositoryProvider.get(), proofRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static UploadProofsInteractor_Factory create(
      Provider<ProofCachingRepository> proofCachingRepositoryProvider,
      Provider<ProofRepository> proofRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UploadProofsInteractor_Factory(proofCachingRepositoryProvider, proofRepositoryProvider, sessionRepositoryProvider);
  }

  public static UploadProofsInteractor newInstance(ProofCachingRepository proofCachingRepository,
      ProofRepository proofRepository, SessionRepository sessionRepository) {
    // This is a plain constructor call with no null checks, so a null passed to newInstance
    // reaches UploadProofsInteractor unchanged.
    return new UploadProofsInteractor(proofCachingRepository, proofRepository, sessionRepository);
  }
}
