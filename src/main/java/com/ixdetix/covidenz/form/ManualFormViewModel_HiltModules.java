/*
 * Registers ManualFormViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into a ViewModel map under its fully qualified class name. KeyModule adds that same
 * name to a set of known keys.
 */
package com.ixdetix.covidenz.form;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualFormViewModel_HiltModules {
  private ManualFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.form.ManualFormViewModel")
    public abstract ViewModel binds(ManualFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, or the key set and the map
      // disagree.
      return "com.ixdetix.covidenz.form.ManualFormViewModel";
    }
  }
}
