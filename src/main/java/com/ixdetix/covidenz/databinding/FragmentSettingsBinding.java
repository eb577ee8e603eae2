/*
 * Gives typed access to the views of the fragment_settings layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each of eleven required children by ID in turn, then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The binding holds only final fields
 * and is fixed once built.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdetix.covidenz.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText editScLocation;

  @NonNull
  public final TextInputEditText editScName;

  @NonNull
  public final TextView textviewTitleForm;

  @NonNull
  public final TextInputLayout tilScLocation;

  @NonNull
  public final TextInputLayout tilScName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vFormMain;

  @NonNull
  public final View vSeparator;

  /**
   * Only bind calls this, after every lookup has succeeded. Three MaterialButton arguments lead,
   * so the argument order must match the field assignments exactly; a swapped pair would still
   * compile.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText editScLocation,
      @NonNull TextInputEditText editScName, @NonNull TextView textviewTitleForm,
      @NonNull TextInputLayout tilScLocation, @NonNull TextInputLayout tilScName,
      @NonNull TextView tvVersion, @NonNull View vFormMain, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.editScLocation = editScLocation;
    this.editScName = editScName;
    this.textviewTitleForm = textviewTitleForm;
    this.tilScLocation = tilScLocation;
    this.tilScName = tilScName;
    this.tvVersion = tvVersion;
    this.vFormMain = vFormMain;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with true it would return the parent, not the
    // layout's root, and bind would search and cast the wrong view. addView below does the
    // attaching instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a miss it names the view that was not
    // found.
    int id;
    // A break jumps past the return to the throw, while success returns from inside the block.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_sc_location;
      TextInputEditText editScLocation = ViewBindings.findChildViewById(rootView, id);
      if (editScLocation == null) {
        break missingId;
      }

      id = R.id.edit_sc_name;
      TextInputEditText editScName = ViewBindings.findChildViewById(rootView, id);
      if (editScName == null) {
        break missingId;
      }

      id = R.id.textview_title_form;
      TextView textviewTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleForm == null) {
        break missingId;
      }

      id = R.id.til_sc_location;
      TextInputLayout tilScLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilScLocation == null) {
        break missingId;
      }

      id = R.id.til_sc_name;
      TextInputLayout tilScName = ViewBindings.findChildViewById(rootView, id);
      if (tilScName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_form_main;
      View vFormMain = ViewBindings.findChildViewById(rootView, id);
      if (vFormMain == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups. A root that is not a
      // ConstraintLayout therefore surfaces as a ClassCastException only when every child was
      // found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnBack, btnLogout, btnSave,
          editScLocation, editScName, textviewTitleForm, tilScLocation, tilScName, tvVersion,
          vFormMain, vSeparator);
    }
    // Example: if tv_version is absent, getResourceName yields a name ending in "id/tv_version",
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
