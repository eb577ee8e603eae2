/*
 * Guards the settings screen with a PIN prompt. A Material alert dialog collects the PIN, and
 * HomeViewModel checks it in the given coroutine scope. A match navigates to settings, while a
 * mismatch shows a toast. openDialogToAuthenticate shows the dialog and attaches the submit
 * listeners.
 */
package com.ixdetix.covidenz.home

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.common.showKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsPinDialog(
    context: Context,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val viewModel: HomeViewModel
) {

    private val appContext = context.applicationContext

    /**
     * The positive button gets a null listener here and a real one after show, so a tap submits
     * the PIN without the dialog closing on its own.
     */
    private val dialog = MaterialAlertDialogBuilder(context)
        .setTitle(appContext.getString(R.string.enter_pin))
        .setView(R.layout.settings_pin_dialog)
        .setIcon(R.drawable.ic_settings)
        .setNegativeButton(appContext.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        .setPositiveButton(appContext.getString(R.string.ok), null)
        .create()

    fun openDialogToAuthenticate() {
        dialog.show()
        // The PIN field and the positive button are looked up only after show(), once the dialog's
        // views exist.
        dialog.findViewById<EditText>(R.id.et_pin)!!.run {
            showKeyboard()
            setSubmitListeners(this)
        }
    }

    private fun setSubmitListeners(pinInput: EditText) {
        pinInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Only the Done action submits; returning false for other actions leaves them to
                // default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    submitPin(pinInput.text.toString())
                    true
                }
                else -> false
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            submitPin(pinInput.text.toString())
        }
    }

    private fun submitPin(pin: String) {
        scope.launch {
            val isCorrect = viewModel.isSettingsPinCorrect(pin)
            // The dialog closes whether or not the PIN matched.
            dialog.dismiss()
            if (isCorrect) {
                navController.navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
            } else {
                Toast.makeText(appContext, appContext.getString(R.string.wrong_pin), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
