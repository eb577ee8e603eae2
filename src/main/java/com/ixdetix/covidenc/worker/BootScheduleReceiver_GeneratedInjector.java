/*
 * Declares the hook that fills a BootScheduleReceiver's injected fields.
 */
package com.ixdetix.covidenc.worker;

public interface BootScheduleReceiver_GeneratedInjector {
  void injectBootScheduleReceiver(BootScheduleReceiver bootScheduleReceiver);
}
