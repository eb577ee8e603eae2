/*
 * Fills BootScheduleReceiver's injected fields before its own broadcast handling runs. onReceive
 * calls inject, which gets the dependency component reachable from the broadcast's context and
 * passes this receiver to its injector.
 */
package com.ixdetix.covidenc.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of BootScheduleReceiver: injects it once, from the application's component, on
 * the first broadcast.
 */
public abstract class Hilt_BootScheduleReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again inside the lock so two threads that both pass the outer check inject only
        // once; the volatile flag lets later calls skip the lock.
        if (!injected) {
          ((BootScheduleReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootScheduleReceiver(UnsafeCasts.<BootScheduleReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
