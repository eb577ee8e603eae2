/*
 * Declares the hook Dagger calls to fill the injected fields of a SubmitFragment.
 */
package com.ixdetix.covidenz.submit;

public interface SubmitFragment_GeneratedInjector {
  void injectSubmitFragment(SubmitFragment submitFragment);
}
