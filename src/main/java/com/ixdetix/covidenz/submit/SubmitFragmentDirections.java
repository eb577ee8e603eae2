/*
 * Supplies the navigation action from the submit screen to the home screen; the action carries no
 * arguments, so it wraps only the action id.
 */
package com.ixdetix.covidenz.submit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetix.covidenz.R;

public class SubmitFragmentDirections {
  private SubmitFragmentDirections() {
  }

  public static NavDirections actionSubmitFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_submitFragment_to_homeFragment);
  }
}
