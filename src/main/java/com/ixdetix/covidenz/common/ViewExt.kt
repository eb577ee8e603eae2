package com.ixdetix.covidenz.common

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Focuses the field and opens the soft keyboard for it.
 */
fun EditText.showKeyboard() {
    requestFocus()
    // SHOW_IMPLICIT lets the system decline; when the service lookup yields null, nothing is
    // shown.
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
