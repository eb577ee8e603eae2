/*
 * Declares the one method ActivityC implements to fill a MainActivity's fields.
 */
package com.ixdetix.covidenz;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
