/*
 * Gives typed access to the views of the fragment_submit layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * finds each required child by ID in order, then either builds the binding or throws a
 * NullPointerException naming the first missing ID. The root is held twice, privately as rootView_
 * (which getRoot returns) and publicly as rootView, and both are the same object. Most inputs come
 * as a TextInputLayout and TextInputEditText pair, bound as separate fields.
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

public final class FragmentSubmitBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this name apart from the public rootView field; getRoot reads
   * this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each ...EdtLayout field is the TextInputLayout around the matching ...Edtv field: text is read
   * from the TextInputEditText, while hint and error display are set on the layout.
   */
  @NonNull
  public final TextInputLayout dateOfBirthEdtLayout;

  @NonNull
  public final TextInputEditText dateOfBirthEdtv;

  @NonNull
  public final TextInputLayout nameEdtLayout;

  @NonNull
  public final TextInputEditText nameEdtv;

  @NonNull
  public final TextInputLayout proofTypeEdtLayout;

  @NonNull
  public final TextInputEditText proofTypeEdtv;

  /**
   * Not a child found by ID: bind fills it with the cast root, so it is identical to rootView_ and
   * to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextInputLayout surnameEdtLayout;

  @NonNull
  public final TextInputEditText surnameEdtv;

  @NonNull
  public final TextView textviewTitleForm;

  @NonNull
  public final View vFormMain;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final TextInputLayout validFromEdtLayout;

  @NonNull
  public final TextInputEditText validFromEdtv;

  @NonNull
  public final TextInputLayout validToEdtLayout;

  @NonNull
  public final TextInputEditText validToEdtv;

  /**
   * Only bind calls this. The first argument feeds rootView_ and the eighth feeds rootView; bind
   * passes the same root for both, so swapping those two changes nothing. Any other reordering of
   * like-typed arguments would still compile and bind the wrong views.
   */
  private FragmentSubmitBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextInputLayout dateOfBirthEdtLayout,
      @NonNull TextInputEditText dateOfBirthEdtv, @NonNull TextInputLayout nameEdtLayout,
      @NonNull TextInputEditText nameEdtv, @NonNull TextInputLayout proofTypeEdtLayout,
      @NonNull TextInputEditText proofTypeEdtv, @NonNull ConstraintLayout rootView,
              @NonNull MaterialButton submitBtn, @NonNull TextInputLayout surnameEdtLayout,
              @NonNull TextInputEditText surnameEdtv,
      @NonNull TextView textviewTitleForm, @NonNull View vFormMain, @NonNull View vSeparator,
      @NonNull TextInputLayout validFromEdtLayout, @NonNull TextInputEditText validFromEdtv,
      @NonNull TextInputLayout validToEdtLayout, @NonNull TextInputEditText validToEdtv) {
    this.rootView_ = rootView_;
    this.dateOfBirthEdtLayout = dateOfBirthEdtLayout;
    this.dateOfBirthEdtv = dateOfBirthEdtv;
    this.nameEdtLayout = nameEdtLayout;
    this.nameEdtv = nameEdtv;
    this.proofTypeEdtLayout = proofTypeEdtLayout;
    this.proofTypeEdtv = proofTypeEdtv;
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.surnameEdtLayout = surnameEdtLayout;
    this.surnameEdtv = surnameEdtv;
    this.textviewTitleForm = textviewTitleForm;
    this.vFormMain = vFormMain;
    this.vSeparator = vSeparator;
    this.validFromEdtLayout = validFromEdtLayout;
    this.validFromEdtv = validFromEdtv;
    this.validToEdtLayout = validToEdtLayout;
    this.validToEdtv = validToEdtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which with true would return the parent
    // rather than the new root. addView attaches instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside this method the parameter rootView is the plain View and the local rootView_ is the
   * cast root, the reverse of the field naming; both name one object. Sixteen children are looked
   * up by ID, each assigned to a local of its expected widget type.
   */
  @NonNull
  public static FragmentSubmitBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw after the block can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.dateOfBirthEdtLayout;
      TextInputLayout dateOfBirthEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEdtLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEdtv;
      TextInputEditText dateOfBirthEdtv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEdtv == null) {
        break missingId;
      }

      id = R.id.nameEdtLayout;
      TextInputLayout nameEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEdtLayout == null) {
        break missingId;
      }

      id = R.id.nameEdtv;
      TextInputEditText nameEdtv = ViewBindings.findChildViewById(rootView, id);
      if (nameEdtv == null) {
        break missingId;
      }

      id = R.id.proofTypeEdtLayout;
      TextInputLayout proofTypeEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (proofTypeEdtLayout == null) {
        break missingId;
      }

      id = R.id.proofTypeEdtv;
      TextInputEditText proofTypeEdtv = ViewBindings.findChildViewById(rootView, id);
      if (proofTypeEdtv == null) {
        break missingId;
      }

      // The cast sits after the six date-of-birth, name and proof-type lookups. A root that is not
      // a ConstraintLayout throws ClassCastException here only if those six were found, before any
      // later view is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.surnameEdtLayout;
      TextInputLayout surnameEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdtLayout == null) {
        break missingId;
      }

      id = R.id.surnameEdtv;
      TextInputEditText surnameEdtv = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdtv == null) {
        break missingId;
      }

      id = R.id.textview_title_form;
      TextView textviewTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleForm == null) {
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

      id = R.id.validFromEdtLayout;
      TextInputLayout validFromEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (validFromEdtLayout == null) {
        break missingId;
      }

      id = R.id.validFromEdtv;
      TextInputEditText validFromEdtv = ViewBindings.findChildViewById(rootView, id);
      if (validFromEdtv == null) {
        break missingId;
      }

      id = R.id.validToEdtLayout;
      TextInputLayout validToEdtLayout = ViewBindings.findChildViewById(rootView, id);
      if (validToEdtLayout == null) {
        break missingId;
      }

      id = R.id.validToEdtv;
      TextInputEditText validToEdtv = ViewBindings.findChildViewById(rootView, id);
      if (validToEdtv == null) {
        break missingId;
      }

      // Casts the root a second time for the first argument; the result is the same object as
      // rootView_, which fills the eighth.
      return new FragmentSubmitBinding((ConstraintLayout) rootView, dateOfBirthEdtLayout,
          dateOfBirthEdtv, nameEdtLayout, nameEdtv, proofTypeEdtLayout, proofTypeEdtv, rootView_,
          submitBtn, surnameEdtLayout, surnameEdtv, textviewTitleForm, vFormMain, vSeparator,
          validFromEdtLayout, validFromEdtv, validToEdtLayout, validToEdtv);
    }
    // Reached only through a break; for example, a missing submitBtn gives a message ending in
    // "id/submitBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
