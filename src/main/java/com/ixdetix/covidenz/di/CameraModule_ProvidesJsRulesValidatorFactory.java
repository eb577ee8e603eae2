/*
 * Builds a JsRulesValidator through CameraModule from an Android Context and a Gson instance. It
 * resolves both from their providers on each get and rejects a null result.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdetix.greenpass.sample.data.verification.js.JsRulesValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the JS rules validator from CameraModule.
 */
public final class CameraModule_ProvidesJsRulesValidatorFactory implements Factory<JsRulesValidator> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CameraModule_ProvidesJsRulesValidatorFactory(CameraModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsRulesValidator get() {
    // The Context is resolved before Gson, and both are fetched fresh from their providers on
    // every call.
    return providesJsRulesValidator(module, contextProvider.get(), gsonProvider.get());
  }

  public static CameraModule_ProvidesJsRulesValidatorFactory create(CameraModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CameraModule_ProvidesJsRulesValidatorFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Static entry point for callers that already hold a Context and a Gson.
   */
  public static JsRulesValidator providesJsRulesValidator(CameraModule instance, Context context,
      Gson gson) {
    // Throws NullPointerException if the module returns null; otherwise it returns the validator
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesJsRulesValidator(context, gson));
  }
}
