/*
 * Builds the navigation action from the camera screen to the submit screen, carrying one required
 * ParcelableProof. The proof is kept in a map by name and turned into a Bundle only when
 * getArguments is called. equals and hashCode compare the proof and the action id, so two actions
 * carrying equal proofs count as the same.
 */
package com.ixdetix.covidenz.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdetix.covidenz.R;
import com.ixdetix.covidenz.submit.ParcelableProof;

import java.io.Serializable;
import java.util.HashMap;

public class CameraFragmentDirections {
  /**
   * No instances; the class only holds the static factory method.
   */
  private CameraFragmentDirections() {
  }

  public static ActionCameraFragmentToSubmitFragment actionCameraFragmentToSubmitFragment(
      ParcelableProof parcelableProof) {
    return new ActionCameraFragmentToSubmitFragment(parcelableProof);
  }

  public static class ActionCameraFragmentToSubmitFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts the proof and nothing removes
     * it, so the containsKey checks below always find it.
     */
    private final HashMap arguments = new HashMap();

    private ActionCameraFragmentToSubmitFragment(ParcelableProof parcelableProof) {
      // Null is rejected here and in setParcelableProof, so the required argument is never absent.
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
    }

    public ActionCameraFragmentToSubmitFragment setParcelableProof(
        ParcelableProof parcelableProof) {
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
      // Returns this so setter calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parcelableProof")) {
        ParcelableProof parcelableProof = (ParcelableProof) arguments.get("parcelableProof");
        // This tests the declared class, not the value. If ParcelableProof implements Parcelable,
        // the proof goes in as a Parcelable; otherwise it goes in as a Serializable if the class
        // allows that. If it is neither, getArguments throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ParcelableProof.class) || parcelableProof == null) {
          __result.putParcelable("parcelableProof", Parcelable.class.cast(parcelableProof));
        } else if (Serializable.class.isAssignableFrom(ParcelableProof.class)) {
          __result.putSerializable("parcelableProof", Serializable.class.cast(parcelableProof));
        } else {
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
      ActionCameraFragmentToSubmitFragment that = (ActionCameraFragmentToSubmitFragment) object;
      if (arguments.containsKey("parcelableProof") != that.arguments.containsKey("parcelableProof")) {
        return false;
      }
      // Null-safe comparison that uses ParcelableProof.equals.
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
      // Uses the same fields as equals. For example, a proof hash of 5 and an action id of 10 give
      // 31 * (31 * 1 + 5) + 10 = 1126. A null proof counts as hash 0.
      result = 31 * result + (getParcelableProof() != null ? getParcelableProof().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraFragmentToSubmitFragment(actionId=" + getActionId() + "){"
          + "parcelableProof=" + getParcelableProof()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action's resource id in the navigation graph, which the navigation controller uses to
      // find the destination.
      return R.id.action_cameraFragment_to_submitFragment;
    }
  }
}
