/*
 * Holds typed references to the camera screen's back button and barcode scanner view on top of its
 * FrameLayout root. inflate creates the layout without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind finds both views by ID and throws a
 * NullPointerException naming the first missing one.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdetix.covidenz.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull DecoratedBarcodeView decoratedBarcodeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.decoratedBarcodeView = decoratedBarcodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of the parent, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.decorated_barcode_view;
      DecoratedBarcodeView decoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (decoratedBarcodeView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCameraBinding((FrameLayout) rootView, btnBack, decoratedBarcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
