/*
 * Registers LoginViewModel with Hilt's view-model multibindings through two nested modules.
 * BindsModule adds it to a string-keyed ViewModel map, and KeyModule adds the same class-name
 * string to a string set.
 */
package com.ixdetix.covidenz.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must equal the map key above, because that key pairs the set entry with the
      // bound view model.
      return "com.ixdetix.covidenz.login.LoginViewModel";
    }
  }
}
