/*
 * Provides app-wide singletons for background work scheduling, SharedPreferences-backed
 * repositories, the session repository and the settings interactor. The settings repository and
 * the manual proof type repository each get their own private preferences file, so their keys
 * never mix. SettingsInteractor combines the settings repository with SessionRepository and the
 * ProofCachingRepository supplied by DatabaseModule. Both schedulers receive only the application
 * context.
 */
package com.ixdetix.covidenz.di

import android.content.Context

import com.ixdetix.covidenc.worker.certificates_updating.UpdateConfigurationSchedulerImpl
import com.ixdetix.covidenc.worker.proof_uploading.UploadProofSchedulerImpl
import com.ixdetix.covidenz.data.SettingsRepositoryImpl
import com.ixdetix.covidenz.data.SharedPreferenceSelectableManualProofTypeRepository
import com.ixdetix.covidenz.data.authentication.SessionRepositoryImpl
import com.ixdetix.covidenz.domain.interactor.SettingsInteractor
import com.ixdetix.covidenz.domain.repository.ProofCachingRepository
import com.ixdetix.covidenz.domain.repository.SelectableManualProofTypeRepository
import com.ixdetix.covidenz.domain.repository.SessionRepository
import com.ixdetix.covidenz.domain.repository.SettingsRepository
import com.ixdetix.covidenz.domain.repository.UpdateConfigurationScheduler
import com.ixdetix.covidenz.domain.repository.UploadProofScheduler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DefaultModule {

    @Provides
    @Singleton
    fun provideUploadProofScheduler(
        @ApplicationContext context: Context,
    ): UploadProofScheduler {
        return UploadProofSchedulerImpl(context)
    }

    @Provides
    @Singleton
    fun provideUpdateCertificatesScheduler(
        @ApplicationContext context: Context,
    ): UpdateConfigurationScheduler {
        return UpdateConfigurationSchedulerImpl(context)
    }

    @Provides
    @Singleton
    fun provideSettingsRepository(
        @ApplicationContext context: Context,
    ): SettingsRepository {
        // MODE_PRIVATE keeps the file readable only by this app. The name string identifies the
        // stored file, so changing it would leave values already saved under the old name unread.
        val sharedPreferences = context.getSharedPreferences(
            "settings.xml",
            Context.MODE_PRIVATE,
        )
        return SettingsRepositoryImpl(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideProofStatusRepository(
        @ApplicationContext context: Context,
    ): SelectableManualProofTypeRepository {
        // A separate preferences file from settings, so clearing or editing one store does not
        // touch the other.
        val sharedPreferences = context.getSharedPreferences(
            "proof_repo.xml",
            Context.MODE_PRIVATE,
        )
        return SharedPreferenceSelectableManualProofTypeRepository(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideSettingsInteractor(
        repository: SettingsRepository,
        sessionRepository: SessionRepository,
        proofCachingRepository: ProofCachingRepository,
    ): SettingsInteractor {
        return SettingsInteractor(
            repository,
            sessionRepository,
            proofCachingRepository
        )
    }

    /**
     * Dagger builds SessionRepositoryImpl itself, so that class needs an injectable constructor.
     * This method only exposes it under the interface type.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(
        sessionRepositoryImpl: SessionRepositoryImpl,
    ): SessionRepository {
        return sessionRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }
}
