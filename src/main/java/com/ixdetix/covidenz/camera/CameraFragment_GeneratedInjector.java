package com.ixdetix.covidenz.camera;

/**
 * Implemented by the fragment component to inject CameraFragment.
 */
public interface CameraFragment_GeneratedInjector {
  /**
   * Called once per fragment, from Hilt_CameraFragment.inject().
   */
  void injectCameraFragment(CameraFragment cameraFragment);
}
