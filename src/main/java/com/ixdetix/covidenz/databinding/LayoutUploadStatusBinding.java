/*
 * Binds the upload-status layout's two image views, a status icon and an upload image, to typed
 * fields. inflate adds the layout's views into a given parent and then binds the parent itself, so
 * the binding's root is that parent. bind looks up both views by ID and throws if either is
 * absent.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetix.covidenz.R;

public final class LayoutUploadStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView uploadImage;

  private LayoutUploadStatusBinding(@NonNull View rootView, @NonNull ImageView statusIcon,
      @NonNull ImageView uploadImage) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only an attaching variant. The parent is required because the inflated views go
   * straight into it, and it then becomes the root passed to bind.
   */
  @NonNull
  public static LayoutUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_upload_status, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUploadStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // This line runs only when both lookups succeed. Otherwise id still holds the ID of the
      // first view not found, for example upload_image when only the status icon exists.
      return new LayoutUploadStatusBinding((View) rootView, statusIcon, uploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
