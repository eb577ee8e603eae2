/*
 * Carries a person's name, surname and birth date through Android parcels, so it can travel nested
 * inside a parcelled proof.
 */
package com.ixdetix.covidenz.submit

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class ParcelablePerson(
    val name: String,
    val surname: String,
    val dateOfBirth: LocalDate
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null string makes !! throw,
     * and the date comes back through Java serialization.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(surname)
        out.writeSerializable(dateOfBirth)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelablePerson> {
        override fun createFromParcel(parcel: Parcel): ParcelablePerson = ParcelablePerson(parcel)
        override fun newArray(size: Int): Array<ParcelablePerson?> = arrayOfNulls(size)
    }
}
