/*
 * Registers HomeViewModel for Hilt's view model lookup. BindsModule binds the injected instance
 * into a ViewModel map under the fully qualified class name. KeyModule contributes that same name
 * to a string set of keys.
 */
package com.ixdetix.covidenz.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule exactly, or the key set and the map disagree.
      return "com.ixdetix.covidenz.home.HomeViewModel";
    }
  }
}
