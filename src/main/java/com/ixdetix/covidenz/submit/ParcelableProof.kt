/*
 * Wraps a scanned proof and its person so the proof can pass through Android parcels, and converts
 * the domain Proof into that form. writeToParcel and the Parcel constructor must stay mirror
 * images, with every field written and read in one order. The nested person comes first, dates go
 * as serialized objects, the enum goes by name, the boolean as 0 or 1, and each nullable Int sits
 * behind a presence flag.
 */
package com.ixdetix.covidenz.submit

import android.os.Parcel
import android.os.Parcelable
import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.covidenz.domain.model.Proof
import com.ixdetix.covidenz.domain.model.ProofType
import java.time.LocalDate
import java.time.OffsetDateTime

class ParcelableProof(
    val person: ParcelablePerson,
    val scanDate: OffsetDateTime,
    val proofType: ProofType,
    val validFrom: LocalDate,
    val validTo: LocalDate?,
    val isManualEntry: Boolean,
    val scanningLocation: String,
    val scanningPerson: String,
    val receivedDoseNumber: Int?,
    val totalAvailableDoseCount: Int?,
    val vaccinationId: String?
) : Parcelable {
    /**
     * Any change to the field order in writeToParcel must be repeated here. A stored ProofType
     * name that no longer exists makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        ParcelablePerson.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as OffsetDateTime,
        ProofType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate?,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )


    /**
     * Delegates the person to its own writeToParcel, so the person's bytes come first with no
     * marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        person.writeToParcel(out, flags)
        out.writeSerializable(scanDate)
        out.writeString(proofType.name)
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)
        out.writeInt(if (isManualEntry) 1 else 0)
        out.writeString(scanningLocation)
        out.writeString(scanningPerson)
        // Each nullable int is written as a flag, then the value if present. A dose number of 2
        // writes 1 and then 2, while null writes only 0, which the constructor reads back as null.
        receivedDoseNumber?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        totalAvailableDoseCount?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(vaccinationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelableProof> {
        override fun createFromParcel(parcel: Parcel): ParcelableProof = ParcelableProof(parcel)
        override fun newArray(size: Int): Array<ParcelableProof?> = arrayOfNulls(size)
    }
}

/**
 * Copies each Proof field one to one, converting the person with createParcelablePerson.
 */
fun Proof.toParcelable() = ParcelableProof(
    createParcelablePerson(person),
    scanDateTime,
    proofType,
    validFrom,
    validTo,
    isManualEntry,
    scanningLocation,
    scanningPerson,
    receivedDoseNumber,
    totalAvailableDoseCount,
    vaccinationId
)

fun createParcelablePerson(person: Person) = ParcelablePerson(person.name, person.surname, person.dateOfBirth)
