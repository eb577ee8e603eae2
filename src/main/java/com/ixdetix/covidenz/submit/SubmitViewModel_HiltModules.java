/*
 * Registers SubmitViewModel with Dagger: BindsModule adds it to the ViewModel map under its full
 * class name, and KeyModule adds that same name to a set of strings.
 */
package com.ixdetix.covidenz.submit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubmitViewModel_HiltModules {
  private SubmitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.submit.SubmitViewModel")
    public abstract ViewModel binds(SubmitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixdetix.covidenz.submit.SubmitViewModel";
    }
  }
}
