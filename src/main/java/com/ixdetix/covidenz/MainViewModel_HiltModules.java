/*
 * Registers MainViewModel with the view-model factory through two modules that share the same
 * class-name string.
 */
package com.ixdetix.covidenz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules  {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Installed in ViewModelC; the key must equal the string KeyModule returns, or the factory
     * would look up a key with no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixdetix.covidenz.MainViewModel";
    }
  }
}
