/*
 * Binds the QR code scanner interface to one app-wide implementation that works through a
 * broadcast receiver on the application context, so every consumer shares the same scanner.
 */
package com.ixdetix.covidenz.di

import android.content.Context

import com.ixdetix.sunmil2sphone.SunmiBroadcastReceiverScanner
import com.ixdetix.sunmil2sphone.SunmiQrCodeScanner

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SunmiL2sPhoneModel {

    @Provides
    @Singleton
    fun provideSunmiQrCodeScanner(
        @ApplicationContext context: Context,
    ): SunmiQrCodeScanner {
        return SunmiBroadcastReceiverScanner(context)
    }
}
