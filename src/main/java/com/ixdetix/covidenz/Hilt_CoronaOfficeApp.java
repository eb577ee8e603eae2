/*
 * Supplies the app-wide singleton component and fills CoronaOfficeApp's injected fields. The
 * anonymous supplier builds the component with this application as its context module.
 * ApplicationComponentManager calls it when the component is first asked for, and both
 * generatedComponent and onCreate reach the component through that manager.
 */
package com.ixdetix.covidenz;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of the application: holds the singleton component and injects the application
 * in onCreate.
 */
public abstract class Hilt_CoronaOfficeApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCoronaOfficeApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CoronaOfficeApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((CoronaOfficeApp_GeneratedInjector) generatedComponent()).injectCoronaOfficeApp(UnsafeCasts.<CoronaOfficeApp>unsafeCast(this));
    // Injection comes first, so CoronaOfficeApp.onCreate, which calls this before using its
    // injected interactor, finds its lateinit fields already set.
    super.onCreate();
  }
}
