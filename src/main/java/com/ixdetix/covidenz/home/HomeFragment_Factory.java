/*
 * Creates HomeFragment through its no-argument constructor. create returns one shared factory from
 * a holder class initialised on first use, and each get builds a new fragment.
 */
package com.ixdetix.covidenz.home;

import dagger.internal.Factory;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  @Override
  public HomeFragment get() {
    return newInstance();
  }

  public static HomeFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  private static final class InstanceHolder {
    private static final HomeFragment_Factory INSTANCE = new HomeFragment_Factory();
  }
}
