/*
 * Supplies the AppDatabase by passing the Context from its provider to
 * DatabaseModule.Companion.provideRoomDatabase on each get. No module instance is stored.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.covidenz.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Room database from the DatabaseModule companion.
 */
public final class DatabaseModule_Companion_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_Companion_ProvideRoomDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // This class keeps no database, so every call reaches the companion method again with a
    // freshly resolved Context.
    return provideRoomDatabase(appContextProvider.get());
  }

  public static DatabaseModule_Companion_ProvideRoomDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_Companion_ProvideRoomDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideRoomDatabase(Context appContext) {
    // A null database from the companion method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideRoomDatabase(appContext));
  }
}
