/*
 * Holds typed references to the home screen's settings button, manual entry button, QR scan button
 * and UploadingStatusView on top of its LinearLayout root. inflate builds the layout, attaches it
 * to the parent only on request, and always ends in bind. bind searches for the four views in a
 * fixed order. At the first absent view it throws a NullPointerException carrying that view's
 * resource name, so a layout with several missing views reports only the first.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdetix.covidenz.R;
import com.ixdetix.covidenz.view.UploadingStatusView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton buttonEnterManually;

  @NonNull
  public final MaterialButton buttonScanQr;

  @NonNull
  public final UploadingStatusView uploadStatus;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSettings,
      @NonNull MaterialButton buttonEnterManually, @NonNull MaterialButton buttonScanQr,
      @NonNull UploadingStatusView uploadStatus) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.buttonEnterManually = buttonEnterManually;
    this.buttonScanQr = buttonScanQr;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the new root; parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // Checked first: if both btn_settings and upload_status are missing, only btn_settings
      // appears in the error.
      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.button_enter_manually;
      MaterialButton buttonEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterManually == null) {
        break missingId;
      }

      id = R.id.button_scan_qr;
      MaterialButton buttonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQr == null) {
        break missingId;
      }

      id = R.id.upload_status;
      UploadingStatusView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnSettings, buttonEnterManually,
          buttonScanQr, uploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
