/*
 * Converts a green-pass person to the domain person: the given name becomes name, the family name
 * becomes surname, and the date of birth is copied.
 */
package com.ixdetix.covidenz.data.verification.mapper

import com.ixdetix.greenpass.sample.domain.model.Person

class GreenPassPersonToDomainPersonMapper :
    Mapper<Person, com.ixdetix.covidenz.domain.model.Person> {

    override fun map(from: Person): com.ixdetix.covidenz.domain.model.Person {
        return com.ixdetix.covidenz.domain.model.Person(
            name = from.givenName,
            surname = from.familyName,
            dateOfBirth = from.dateOfBirth
        )
    }
}
