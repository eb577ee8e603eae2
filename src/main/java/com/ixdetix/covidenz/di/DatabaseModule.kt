/*
 * Supplies the Room-backed proof cache: the database singleton and a ProofCachingRepository built
 * on its proof DAO. The repository also receives two mappers, which are told apart only by their
 * generic type. Abstract @Binds methods register each concrete mapper under ToDbProofMapper<Proof>
 * or ToDbProofMapper<ProofWithId>. The @Provides methods sit in the companion object because
 * Dagger cannot instantiate an abstract module.
 */
package com.ixdetix.covidenz.di

import android.content.Context

import com.ixdetix.covidenz.data.AppDatabase
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofWithId
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.room.proof.ProofCachingRepositoryImpl
import com.ixdetix.covidenz.room.proof.mapper.ProofToRoomProofMapper
import com.ixdetix.covidenz.room.proof.mapper.ProofWithIdToDbProofMapper
import com.ixdetix.covidenz.room.proof.mapper.ToDbProofMapper

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class DatabaseModule {

    @Binds
    abstract fun bindProofMapper(mapper: ProofToRoomProofMapper): ToDbProofMapper<Proof>

    @Binds
    abstract fun bindProofWithIdMapper(mapper: ProofWithIdToDbProofMapper): ToDbProofMapper<ProofWithId>

    companion object {
        @Singleton
        @Provides
        fun provideRoomDatabase(
            @ApplicationContext appContext: Context,
        ): AppDatabase {
            // Singleton scope keeps one database instance per process, which the repository's DAO
            // comes from.
            return AppDatabase.createDatabase(appContext)
        }

        @Singleton
        @Provides
        fun provideProofRepository(
            appDatabase: AppDatabase,
            proofMapper: ToDbProofMapper<Proof>,
            withIdMapper: ToDbProofMapper<ProofWithId>,
        ): ProofCachingRepository {
            return ProofCachingRepositoryImpl(
                dao = appDatabase.proofDao(),
                proofMapper = proofMapper,
                proofWithIdMapper = withIdMapper,
            )
        }
    }
}
