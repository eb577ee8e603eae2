package com.ixdetix.covidenz.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers CameraViewModel with the view-model factory under its class name.
 */
public final class CameraViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two modules.
   */
  private CameraViewModel_HiltModules() {
  }

  /**
   * BindsModule adds CameraViewModel to a map of ViewModel keyed by its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixdetix.covidenz.camera.CameraViewModel")
    public abstract ViewModel binds(CameraViewModel vm);
  }

  /**
   * KeyModule adds the same class-name string to a set of keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the @StringKey above. Keeping both equal ties the set entry to the map
      // entry.
      return "com.ixdetix.covidenz.camera.CameraViewModel";
    }
  }
}
