/*
 * Builds SelectableManualProofTypeMapper from an Android Context. create keeps the context
 * provider, and get asks it for a context each time before calling the constructor through
 * newInstance.
 */
package com.ixdetix.covidenz.form;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectableManualProofTypeMapper_Factory implements Factory<SelectableManualProofTypeMapper> {
  private final Provider<Context> contextProvider;

  public SelectableManualProofTypeMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectableManualProofTypeMapper get() {
    // Nothing is cached here, so a new mapper is constructed on every call.
    return newInstance(contextProvider.get());
  }

  public static SelectableManualProofTypeMapper_Factory create(
      Provider<Context> contextProvider) {
    return new SelectableManualProofTypeMapper_Factory(contextProvider);
  }

  public static SelectableManualProofTypeMapper newInstance(Context context) {
    return new SelectableManualProofTypeMapper(context);
  }
}
