/*
 * Registers SettingsViewModel with Dagger in two ways: BindsModule adds it to a map of ViewModel
 * bindings keyed by its full class name, and KeyModule adds that same name to a set of strings.
 * Both classes have private constructors because Dagger only reads their annotated methods.
 */
package com.ixdetix.covidenz.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixdetix.covidenz.settings.SettingsViewModel";
    }
  }
}
