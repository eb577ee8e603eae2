/*
 * Dagger factory that returns the module's Gson. Each get() calls provideGson again, and a null
 * result throws NullPointerException through checkNotNullFromProvides.
 */
package com.ixdetix.covidenz.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideGsonFactory implements Factory<Gson> {
  private final CameraModule module;

  public CameraModule_ProvideGsonFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  /**
   * Equivalent to the constructor; takes only the module.
   */
  public static CameraModule_ProvideGsonFactory create(CameraModule module) {
    return new CameraModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CameraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
