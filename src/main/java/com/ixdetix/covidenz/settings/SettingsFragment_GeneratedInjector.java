/*
 * Declares the hook Dagger calls to fill the injected fields of a SettingsFragment.
 */
package com.ixdetix.covidenz.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
