/*
 * Passes a Context from its provider through DefaultModule.provideContext and returns the result
 * after checking that it is non-null.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application context as a plain Context.
 */
public final class DefaultModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public DefaultModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The Context is fetched from the provider on every call.
    return provideContext(contextProvider.get());
  }

  public static DefaultModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new DefaultModule_ProvideContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    // DefaultModule.INSTANCE is the Kotlin object, so no module reference is stored; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideContext(context));
  }
}
