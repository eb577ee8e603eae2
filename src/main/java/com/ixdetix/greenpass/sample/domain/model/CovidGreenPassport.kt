/*
 * Exposes a passport's holder, vaccination, test and recovery lists, and booster flag.
 */
package com.ixdetix.greenpass.sample.domain.model

interface CovidGreenPassport {
    val person: Person
    val vaccinations: List<CovidVaccination>
    val tests: List<CovidTest>
    val recoveries: List<CovidRecovery>
    val hasBooster: Boolean
}
