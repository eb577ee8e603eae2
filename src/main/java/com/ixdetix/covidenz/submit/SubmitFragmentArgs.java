/*
 * Carries one required navigation argument, a ParcelableProof stored under the key
 * "parcelableProof", between a Bundle and typed code. fromBundle reads and checks it, and toBundle
 * writes it back. Both constructors are private, so callers make or change an instance through
 * Builder. Each path that stores the value rejects null, so a built instance always holds a
 * non-null proof. equals, hashCode and toString look only at that one value.
 */
package com.ixdetix.covidenz.submit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SubmitFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the key "parcelableProof" is used, and its value is
   * cast back to ParcelableProof when read.
   */
  private final HashMap arguments = new HashMap();

  private SubmitFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubmitFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SubmitFragmentArgs fromBundle(Bundle bundle) {
    SubmitFragmentArgs __result = new SubmitFragmentArgs();
    // Sets the class loader so the bundle can rebuild the app's own proof class when it reads the
    // value.
    bundle.setClassLoader(SubmitFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("parcelableProof")) {
      // Both checks test the class, not the value, so the outcome is the same on every call; the
      // else branch throws only if ParcelableProof is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ParcelableProof.class) || Serializable.class.isAssignableFrom(ParcelableProof.class)) {
        ParcelableProof parcelableProof = (ParcelableProof) bundle.get("parcelableProof");
        // A key that is present but holds null fails here, just as a missing key fails below, so
        // no instance comes back without a proof.
        if (parcelableProof == null) {
          throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("parcelableProof", parcelableProof);
      } else {
        throw new UnsupportedOperationException(ParcelableProof.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"parcelableProof\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ParcelableProof getParcelableProof() {
    return (ParcelableProof) arguments.get("parcelableProof");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Nothing is written when the key is absent, so an instance without it gives an empty Bundle.
    if (arguments.containsKey("parcelableProof")) {
      ParcelableProof parcelableProof = (ParcelableProof) arguments.get("parcelableProof");
      // The null test lets a null value take the Parcelable path whatever the class is; the
      // Serializable branch is chosen only by the class check.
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubmitFragmentArgs that = (SubmitFragmentArgs) object;
    // An instance that lacks the key never equals one that has it, even before the values are
    // compared.
    if (arguments.containsKey("parcelableProof") != that.arguments.containsKey("parcelableProof")) {
      return false;
    }
    // Values are compared with ParcelableProof.equals, so two instances holding distinct but equal
    // proofs are equal, and null on both sides also counts as equal.
    if (getParcelableProof() != null ? !getParcelableProof().equals(that.getParcelableProof()) : that.getParcelableProof() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the proof's hash once; a proof whose hashCode is 5 gives 31 * 1 + 5
    // = 36, and a missing proof gives 31.
    result = 31 * result + (getParcelableProof() != null ? getParcelableProof().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubmitFragmentArgs{"
        + "parcelableProof=" + getParcelableProof()
        + "}";
  }

  /**
   * Mutable helper for making SubmitFragmentArgs; build() copies its map into the new instance, so
   * later setter calls do not change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ParcelableProof parcelableProof) {
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
    }

    @SuppressWarnings("unchecked")
    public Builder(SubmitFragmentArgs original) {
      // Copies the original's entries, so changes made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public SubmitFragmentArgs build() {
      SubmitFragmentArgs result = new SubmitFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setParcelableProof(ParcelableProof parcelableProof) {
      // Same null rule as the constructor, so a builder never ends up holding a null proof.
      if (parcelableProof == null) {
        throw new IllegalArgumentException("Argument \"parcelableProof\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parcelableProof", parcelableProof);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ParcelableProof getParcelableProof() {
      return (ParcelableProof) arguments.get("parcelableProof");
    }
  }
}
