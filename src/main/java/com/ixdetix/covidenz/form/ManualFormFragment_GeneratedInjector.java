/*
 * Declares one injection entry point taking a ManualFormFragment, which the dependency-injection
 * component implements to fill the fragment's fields.
 */
package com.ixdetix.covidenz.form;

public interface ManualFormFragment_GeneratedInjector {
  void injectManualFormFragment(ManualFormFragment manualFormFragment);
}
