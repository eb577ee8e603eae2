/*
 * Exposes KeyModule.provide as a stateless Dagger factory. create always returns one shared
 * instance, held in a holder class that is loaded on first use.
 */
package com.ixdetix.covidenz.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module ever returns null, instead of letting null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(ManualFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManualFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
