/*
 * Supplies a ProofCachingRepository by passing the app database and two ToDbProofMapper instances,
 * one for Proof and one for ProofWithId, to DatabaseModule.Companion.provideProofRepository. No
 * module instance is held, because the provider method is reached through the Kotlin companion
 * object. The factory therefore stores only the three providers and resolves them on each get.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.covidenz.data.AppDatabase;
import com.ixdetix.covidenz.domain.model.Proof;
import com.ixdetix.covidenz.domain.model.ProofWithId;
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository;
import com.ixdetix.covidenz.room.proof.mapper.ToDbProofMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the proof caching repository from the DatabaseModule companion.
 */
public final class DatabaseModule_Companion_ProvideProofRepositoryFactory implements Factory<ProofCachingRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ToDbProofMapper<Proof>> proofMapperProvider;

  /**
   * A separate binding from proofMapperProvider; the two differ only in their generic type
   * argument.
   */
  private final Provider<ToDbProofMapper<ProofWithId>> withIdMapperProvider;

  public DatabaseModule_Companion_ProvideProofRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ToDbProofMapper<Proof>> proofMapperProvider,
      Provider<ToDbProofMapper<ProofWithId>> withIdMapperProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.proofMapperProvider = proofMapperProvider;
    this.withIdMapperProvider = withIdMapperProvider;
  }

  @Override
  public ProofCachingRepository get() {
    // Resolves the database first and then the two mappers, on every call; this class keeps no
    // repository.
    return provideProofRepository(appDatabaseProvider.get(), proofMapperProvider.get(), withIdMapperProvider.get());
  }

  public static DatabaseModule_Companion_ProvideProofRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ToDbProofMapper<Proof>> proofMapperProvider,
      Provider<ToDbProofMapper<ProofWithId>> withIdMapperProvider) {
    return new DatabaseModule_Companion_ProvideProofRepositoryFactory(appDatabaseProvider, proofMapperProvider, withIdMapperProvider);
  }

  public static ProofCachingRepository provideProofRepository(AppDatabase appDatabase,
      ToDbProofMapper<Proof> proofMapper, ToDbProofMapper<ProofWithId> withIdMapper) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideProofRepository(appDatabase, proofMapper, withIdMapper));
  }
}
