/*
 * Looks up the login screen's views once and holds them as typed fields on top of the layout's
 * LinearLayout root. inflate creates the layout, adds it to a parent only if asked, and then hands
 * the root to bind. bind can also be used on its own for a view that was inflated elsewhere. It
 * finds the login button, password field, username field and error text by ID, and throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.ixdetix.covidenz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetix.covidenz.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvLoginError;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull TextView tvLoginError) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvLoginError = tvLoginError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the inflated root itself
    // rather than the parent; a non-null parent still supplies layout params. Attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the missing view.
    int id;
    // Any break leaves this block before the constructor runs and drops to the throw below.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_login_error;
      TextView tvLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etPassword, etUsername,
          tvLoginError);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
