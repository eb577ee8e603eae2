/*
 * Holds the one navigation action out of the manual form screen, back to home. It carries no
 * arguments, so only the action id from R is wrapped.
 */
package com.ixdetix.covidenz.form;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetix.covidenz.R;

public class ManualFormFragmentDirections {
  private ManualFormFragmentDirections() {
  }

  public static NavDirections actionManualFormFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualFormFragment_to_homeFragment);
  }
}
