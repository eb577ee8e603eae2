/*
 * Declares the entry point through which the dependency-injection component injects a
 * HomeFragment's fields.
 */
package com.ixdetix.covidenz.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
