/*
 * Gives typed access to the views of the fragment_manual_form layout. Either inflate overload
 * inflates that layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by ID in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The root must be a ScrollView and is
 * stored twice: as the value of getRoot and as the scrollView field. All fields are final, so a
 * binding never changes after bind returns.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdetix.covidenz.R;

public final class FragmentManualFormBinding implements ViewBinding {
  /**
   * Read only through getRoot, which returns it as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final ImageView cardIdImage;

  @NonNull
  public final DatePicker datepickerBirthdate;

  @NonNull
  public final DatePicker datepickerProcessdate;

  @NonNull
  public final TextInputEditText editDosesReceived;

  @NonNull
  public final TextInputEditText editDosesTotal;

  @NonNull
  public final TextInputEditText editGivenNames;

  @NonNull
  public final TextInputEditText editSurname;

  @NonNull
  public final TextInputEditText editVaccine;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call can show or hide that set of inputs together.
   */
  @NonNull
  public final Group groupVaccineInput;

  @NonNull
  public final MaterialButton scanId;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as AutoCompleteTextView, not Spinner, so code that reads or sets its value works with
   * that widget's text and adapter API.
   */
  @NonNull
  public final AutoCompleteTextView spinnerStatus;

  @NonNull
  public final TextView textviewBirthdate;

  @NonNull
  public final TextView textviewDateOfProcess;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleForm;

  @NonNull
  public final TextInputLayout tilDosesReceived;

  @NonNull
  public final TextInputLayout tilDosesTotal;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilStatus;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextInputLayout tilVaccine;

  @NonNull
  public final TextView tvDoses;

  @NonNull
  public final TextView tvDosesOf;

  @NonNull
  public final View vFormMain;

  @NonNull
  public final View vFormStatus;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparatorVaccine;

  /**
   * Private so that instances come only from bind, which passes a view it has already found for
   * every argument. The argument order here must match bind's constructor call: many neighbours
   * share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private FragmentManualFormBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSend, @NonNull ImageView cardIdImage,
      @NonNull DatePicker datepickerBirthdate, @NonNull DatePicker datepickerProcessdate,
      @NonNull TextInputEditText editDosesReceived, @NonNull TextInputEditText editDosesTotal,
      @NonNull TextInputEditText editGivenNames, @NonNull TextInputEditText editSurname,
      @NonNull TextInputEditText editVaccine, @NonNull Group groupVaccineInput,
      @NonNull MaterialButton scanId, @NonNull ScrollView scrollView,
      @NonNull AutoCompleteTextView spinnerStatus, @NonNull TextView textviewBirthdate,
      @NonNull TextView textviewDateOfProcess, @NonNull TextView textviewTitle,
      @NonNull TextView textviewTitleForm, @NonNull TextInputLayout tilDosesReceived,
      @NonNull TextInputLayout tilDosesTotal, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilStatus, @NonNull TextInputLayout tilSurname,
      @NonNull TextInputLayout tilVaccine, @NonNull TextView tvDoses, @NonNull TextView tvDosesOf,
      @NonNull View vFormMain, @NonNull View vFormStatus, @NonNull View vSeparator,
      @NonNull View vSeparatorVaccine) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.cardIdImage = cardIdImage;
    this.datepickerBirthdate = datepickerBirthdate;
    this.datepickerProcessdate = datepickerProcessdate;
    this.editDosesReceived = editDosesReceived;
    this.editDosesTotal = editDosesTotal;
    this.editGivenNames = editGivenNames;
    this.editSurname = editSurname;
    this.editVaccine = editVaccine;
    this.groupVaccineInput = groupVaccineInput;
    this.scanId = scanId;
    this.scrollView = scrollView;
    this.spinnerStatus = spinnerStatus;
    this.textviewBirthdate = textviewBirthdate;
    this.textviewDateOfProcess = textviewDateOfProcess;
    this.textviewTitle = textviewTitle;
    this.textviewTitleForm = textviewTitleForm;
    this.tilDosesReceived = tilDosesReceived;
    this.tilDosesTotal = tilDosesTotal;
    this.tilName = tilName;
    this.tilStatus = tilStatus;
    this.tilSurname = tilSurname;
    this.tilVaccine = tilVaccine;
    this.tvDoses = tvDoses;
    this.tvDosesOf = tvDosesOf;
    this.vFormMain = vFormMain;
    this.vFormStatus = vFormStatus;
    this.vSeparator = vSeparator;
    this.vSeparatorVaccine = vSeparatorVaccine;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated for any container
   * and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentManualFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root's layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_manual_form, parent, false);
    // When attaching, parent must be non-null; a null parent with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 28 ID lookups with ViewBindings.findChildViewById, which searches the descendants of
   * rootView. Each found view is assigned to a local of the expected widget class. The view passed
   * in must come from a layout that has all 28 IDs and a ScrollView root.
   */
  @NonNull
  public static FragmentManualFormBinding bind(@NonNull View rootView) {
    // Always holds the ID being searched for at the moment of a miss, which is what lets the
    // failure path below name it.
    int id;
    // Labeled block: a miss breaks out to the throw after it, while full success returns from
    // inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.card_id_image;
      ImageView cardIdImage = ViewBindings.findChildViewById(rootView, id);
      if (cardIdImage == null) {
        break missingId;
      }

      id = R.id.datepicker_birthdate;
      DatePicker datepickerBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (datepickerBirthdate == null) {
        break missingId;
      }

      id = R.id.datepicker_processdate;
      DatePicker datepickerProcessdate = ViewBindings.findChildViewById(rootView, id);
      if (datepickerProcessdate == null) {
        break missingId;
      }

      id = R.id.edit_doses_received;
      TextInputEditText editDosesReceived = ViewBindings.findChildViewById(rootView, id);
      if (editDosesReceived == null) {
        break missingId;
      }

      id = R.id.edit_doses_total;
      TextInputEditText editDosesTotal = ViewBindings.findChildViewById(rootView, id);
      if (editDosesTotal == null) {
        break missingId;
      }

      id = R.id.edit_given_names;
      TextInputEditText editGivenNames = ViewBindings.findChildViewById(rootView, id);
      if (editGivenNames == null) {
        break missingId;
      }

      id = R.id.edit_surname;
      TextInputEditText editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.edit_vaccine;
      TextInputEditText editVaccine = ViewBindings.findChildViewById(rootView, id);
      if (editVaccine == null) {
        break missingId;
      }

      id = R.id.group_vaccine_input;
      Group groupVaccineInput = ViewBindings.findChildViewById(rootView, id);
      if (groupVaccineInput == null) {
        break missingId;
      }

      id = R.id.scan_id;
      MaterialButton scanId = ViewBindings.findChildViewById(rootView, id);
      if (scanId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, in the middle of the sequence. A non-ScrollView
      // root throws ClassCastException here only if the eleven lookups above all succeed; if, say,
      // button_send is absent, the NullPointerException for it comes first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.spinner_status;
      AutoCompleteTextView spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.textview_birthdate;
      TextView textviewBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (textviewBirthdate == null) {
        break missingId;
      }

      id = R.id.textview_date_of_process;
      TextView textviewDateOfProcess = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateOfProcess == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_title_form;
      TextView textviewTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleForm == null) {
        break missingId;
      }

      id = R.id.til_doses_received;
      TextInputLayout tilDosesReceived = ViewBindings.findChildViewById(rootView, id);
      if (tilDosesReceived == null) {
        break missingId;
      }

      id = R.id.til_doses_total;
      TextInputLayout tilDosesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tilDosesTotal == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_status;
      TextInputLayout tilStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilStatus == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.til_vaccine;
      TextInputLayout tilVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tilVaccine == null) {
        break missingId;
      }

      id = R.id.tv_doses;
      TextView tvDoses = ViewBindings.findChildViewById(rootView, id);
      if (tvDoses == null) {
        break missingId;
      }

      id = R.id.tv_doses_of;
      TextView tvDosesOf = ViewBindings.findChildViewById(rootView, id);
      if (tvDosesOf == null) {
        break missingId;
      }

      id = R.id.v_form_main;
      View vFormMain = ViewBindings.findChildViewById(rootView, id);
      if (vFormMain == null) {
        break missingId;
      }

      id = R.id.v_form_status;
      View vFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFormStatus == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.v_separator_vaccine;
      View vSeparatorVaccine = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorVaccine == null) {
        break missingId;
      }

      // The cast root is passed twice: first as the private root, and again through scrollView as
      // the public field.
      return new FragmentManualFormBinding((ScrollView) rootView, buttonSend, cardIdImage,
          datepickerBirthdate, datepickerProcessdate, editDosesReceived, editDosesTotal,
          editGivenNames, editSurname, editVaccine, groupVaccineInput, scanId, scrollView,
          spinnerStatus, textviewBirthdate, textviewDateOfProcess, textviewTitle, textviewTitleForm,
          tilDosesReceived, tilDosesTotal, tilName, tilStatus, tilSurname, tilVaccine, tvDoses,
          tvDosesOf, vFormMain, vFormStatus, vSeparator, vSeparatorVaccine);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name; a missing
    // tv_doses, for example, gives a message ending in "id/tv_doses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
