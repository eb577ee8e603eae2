/*
 * Supplies to Dagger the class-name string that SubmitViewModel_HiltModules.KeyModule returns,
 * through one shared factory instance.
 */
package com.ixdetix.covidenz.submit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubmitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(SubmitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SubmitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
