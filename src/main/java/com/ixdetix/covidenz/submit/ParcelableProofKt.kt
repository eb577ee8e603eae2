@file:JvmName("ParcelableProofKt")

package com.ixdetix.covidenz.submit

import com.ixdetix.covidenz.domain.model.Person
import com.ixdetix.covidenz.domain.model.Proof

/**
 * Copies a domain Proof into its Parcelable form so it can travel as a navigation argument.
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

/**
 * Keeps only name, surname and date of birth from the domain Person.
 */
fun createParcelablePerson(person: Person) = ParcelablePerson(person.name, person.surname, person.dateOfBirth)
