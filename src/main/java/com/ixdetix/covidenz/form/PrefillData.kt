/*
 * Name, surname and optional birth date used to prefill the form.
 */
package com.ixdetix.covidenz.form

import java.time.LocalDate

data class PrefillData(val name: String, val surname: String, val birthDate: LocalDate?)
