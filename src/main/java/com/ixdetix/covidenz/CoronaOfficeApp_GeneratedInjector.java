/*
 * Declares the one method SingletonC implements to fill a CoronaOfficeApp's injected fields.
 */
package com.ixdetix.covidenz;

public interface CoronaOfficeApp_GeneratedInjector {
  void injectCoronaOfficeApp(CoronaOfficeApp coronaOfficeApp);
}
