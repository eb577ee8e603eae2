/*
 * Describes the four navigation actions leaving the home screen. The actions to the camera, manual
 * form and settings screens carry no arguments and are wrapped as plain action ids. The action to
 * the submit screen carries one required ParcelableProof. It keeps the proof in a map and copies
 * it into a Bundle only when the navigation library asks for the arguments. That action class also
 * defines value equality, so two of its objects with equal proofs compare equal.
 */
package com.ixdetix.covidenz.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdetix.covidenz.R;
import com.ixdetix.covidenz.submit.ParcelableProof;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * A null proof is rejected at once by the private constructor, so the returned action always
   * holds a proof.
   */
  public static ActionHomeFragmentToSubmitFragment actionHomeFragmentToSubmitFragment(
      ParcelableProof parcelableProof) {
    return new ActionHomeFragmentToSubmitFragment(parcelableProof);
  }

  public static NavDirections actionHomeFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment);
  }

  public static NavDirections actionHomeFragmentToManualFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_manualFormFragment);
  }

  public static NavDirections actionHomeFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment);
  }

  public static class ActionHomeFragmentToSubmitFragment implements NavDirections {
    /**
     * A raw map keyed by argument name, in which parcelableProof is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToSubmitFragment(ParcelableProof parcelableProof) {
      // The null check here and in the setter keeps the single argument present and non-null for
      // the object's whole life.
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
    }

    public ActionHomeFragmentToSubmitFragment setParcelableProof(
        ParcelableProof parcelableProof) {
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
      // Returns this so calls can be chained on the same action object.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The map stays the source of the values and is not
      // altered here.
      Bundle __result = new Bundle();
      if (arguments.containsKey("parcelableProof")) {
        ParcelableProof parcelableProof = (ParcelableProof) arguments.get("parcelableProof");
        // Picks how the proof goes into the Bundle. If ParcelableProof implements Parcelable, or
        // the value is null, it is stored with putParcelable. Otherwise a Serializable proof is
        // stored with putSerializable.
        if (Parcelable.class.isAssignableFrom(ParcelableProof.class) || parcelableProof == null) {
          __result.putParcelable("parcelableProof", Parcelable.class.cast(parcelableProof));
        } else if (Serializable.class.isAssignableFrom(ParcelableProof.class)) {
          __result.putSerializable("parcelableProof", Serializable.class.cast(parcelableProof));
        } else {
          // Reached only when ParcelableProof is neither Parcelable nor Serializable. The check is
          // made on the class, not on the stored value.
          throw new UnsupportedOperationException(ParcelableProof.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ParcelableProof getParcelableProof() {
      return (ParcelableProof) arguments.get("parcelableProof");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToSubmitFragment that = (ActionHomeFragmentToSubmitFragment) object;
      // Both sides must agree on whether the argument was set before the values themselves are
      // compared.
      if (arguments.containsKey("parcelableProof") != that.arguments.containsKey("parcelableProof")) {
        return false;
      }
      // Compares the proofs null-safely through ParcelableProof.equals, so equality follows that
      // class's definition.
      if (getParcelableProof() != null ? !getParcelableProof().equals(that.getParcelableProof()) : that.getParcelableProof() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, combined with the usual multiplier of 31. For example, a
      // null proof and an action id of 7 give 31 * (31 * 1 + 0) + 7 = 968.
      result = 31 * result + (getParcelableProof() != null ? getParcelableProof().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToSubmitFragment(actionId=" + getActionId() + "){"
          + "parcelableProof=" + getParcelableProof()
          + "}";
    }

    @Override
    public int getActionId() {
      // Returns a fixed id from R, which both equals and hashCode read.
      return R.id.action_homeFragment_to_submitFragment;
    }
  }
}
