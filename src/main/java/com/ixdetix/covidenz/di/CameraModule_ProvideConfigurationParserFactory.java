/*
 * Dagger factory whose get() asks the module for a ConfigurationParser, which needs no other
 * dependencies. A null result from the module raises NullPointerException via
 * checkNotNullFromProvides.
 */
package com.ixdetix.covidenz.di;

import com.ixdetix.greenpass.sample.data.verification.ConfigurationParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideConfigurationParserFactory implements Factory<ConfigurationParser> {
  private final CameraModule module;

  public CameraModule_ProvideConfigurationParserFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationParser get() {
    return provideConfigurationParser(module);
  }

  /**
   * Equivalent to calling the constructor; it only wraps that call.
   */
  public static CameraModule_ProvideConfigurationParserFactory create(CameraModule module) {
    return new CameraModule_ProvideConfigurationParserFactory(module);
  }

  public static ConfigurationParser provideConfigurationParser(CameraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationParser());
  }
}
