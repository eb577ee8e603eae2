/*
 * Builds the HTTP stack and network monitoring. It creates one OkHttpClient carrying Chucker's
 * request-inspection interceptor and one Retrofit instance on that client with Gson conversion.
 * The proof and credentials repositories are then built on API interfaces that Retrofit generates.
 * The same client also reaches the remote configuration source in CameraModule.
 * NetworkConnectionListener gets the system ConnectivityManager and a network request covering
 * cellular and Wi-Fi.
 */
package com.ixdetix.covidenz.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixdetix.covidenz.domain.repository.CredentialsRepository
import com.ixdetix.covidenz.domain.repository.ProofRepository
import com.ixdetix.covidenz.networking.CredentialsAPI
import com.ixdetix.covidenz.networking.CredentialsRepositoryImpl
import com.ixdetix.covidenz.networking.ProofApi
import com.ixdetix.covidenz.networking.ProofRepositoryImpl
import com.ixdetix.covidenz.networking.mapper.ProofToProofDtoMapper
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkingModule {

    @Provides
    @Singleton
    fun provideOkHttps(
        @ApplicationContext context: Context
    ): OkHttpClient {
        // addInterceptor registers an application-level interceptor, so Chucker records each call
        // once as the app issued it, before OkHttp handles redirects or retries.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(
                ChuckerInterceptor.Builder(context).build()
            )
        return okHttpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient,
    ): Retrofit {
        // Endpoint paths in ProofApi and CredentialsAPI resolve against this base URL.
        // GsonConverterFactory.create() makes its own Gson, separate from the singleton in
        // CameraModule.
        return Retrofit.Builder()
            .baseUrl("https://api-prod.backend.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideProofApi(
        retrofit: Retrofit,
    ): ProofApi {
        return retrofit.create(ProofApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProofDtoMapper(): ProofToProofDtoMapper {
        return ProofToProofDtoMapper()
    }

    @Provides
    @Singleton
    fun provideProofRepository(
        proofApi: ProofApi,
        proofToProofDtoMapper: ProofToProofDtoMapper,
    ): ProofRepository {
        // The repository gets the mapper and turns domain proofs into DTOs before sending them
        // through ProofApi.
        return ProofRepositoryImpl(proofApi, proofToProofDtoMapper)
    }

    @Provides
    @Singleton
    fun provideCredentialsRepository(
        retrofit: Retrofit,
    ): CredentialsRepository {
        // CredentialsAPI is created inline, so unlike ProofApi it cannot be injected anywhere
        // else.
        return CredentialsRepositoryImpl(retrofit.create(CredentialsAPI::class.java))
    }

    @Provides
    @Singleton
    fun provideNetworkConnectionListener(
        connectivityManager: ConnectivityManager,
        networkRequest: NetworkRequest,
    ): NetworkConnectionListener {
        return NetworkConnectionListener(connectivityManager, networkRequest)
    }

    @Provides
    @Singleton
    fun provideNetworkRequest(): NetworkRequest {
        // With two transport types added, a network matches if it offers either one.
        return NetworkRequest.Builder()
            .addTransportType(TRANSPORT_CELLULAR)
            .addTransportType(TRANSPORT_WIFI)
            .build()
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(
        @ApplicationContext context: Context
    ): ConnectivityManager {
        // getSystemService returns a platform type. Because the declared return type is non-null,
        // Kotlin throws at this point if the service comes back null.
        return context.getSystemService(ConnectivityManager::class.java)
    }
}
