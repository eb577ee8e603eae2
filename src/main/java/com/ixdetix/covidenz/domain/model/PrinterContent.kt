package com.ixdetix.covidenz.domain.model

/**
 * The forms the receipt printer prints: a guest registration or a re-entry ticket, filled in or empty.
 */
sealed class PrinterContent {
    /**
     * Only the filled-in forms carry names. The empty variants are objects, so each has one shared
     * instance.
     */
    data class Form(val firstName: String, val lastName: String) : PrinterContent()
    object EmptyForm : PrinterContent()
    object EmptyReEntryForm : PrinterContent()
    data class ReEntryForm(val firstName: String, val lastName: String) : PrinterContent()
}
