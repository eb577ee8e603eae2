package com.ixdetix.covidenz.form

/**
 * This class stores whether each form field contains an error.
 * */
data class FormError(
    val proofNotSelected: Boolean = false,
    val nameIsEmpty: Boolean = false,
    val surnameIsEmpty: Boolean = false,
    val dosesReceivedNotInteger: Boolean = false,
    val dosesTotalNotInteger: Boolean = false
)
