/*
 * Shows the settings screen, where the scan location and scanning person are edited and the user
 * can log out. The text fields are filled once from the view model when the view is created. Save
 * hands both field texts to the view model and then goes back. Logout first asks for confirmation
 * in a dialog, then calls the view model. When the view model's logout event fires, the fragment
 * starts the login screen and finishes the current activity.
 */
package com.ixdetix.covidenz.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixdetix.covidenz.BuildConfig
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.databinding.FragmentSettingsBinding
import com.ixdetix.covidenz.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSettingsBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextFields()
        setupButtons()
        // Observed with viewLifecycleOwner, so the callback only runs while this fragment's view
        // exists. The activity is finished even when context is null and the login screen could
        // not be started.
        viewModel.logoutSuccess.observe(viewLifecycleOwner) {
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(intent)
            }
            activity?.finish()
        }
        binding.tvVersion.text = "${BuildConfig.VERSION_NAME} ${BuildConfig.BUILD_TYPE}"
    }

    private fun setupTextFields() {
        binding.editScLocation.setText(viewModel.scanLocation)
        binding.editScName.setText(viewModel.scanPerson)
    }

    private fun setupButtons() {
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnSave.setOnClickListener {
            viewModel.saveSettings(
                binding.editScLocation.text.toString(),
                binding.editScName.text.toString()
            )
            // Goes back right after saveSettings returns; saveSettings launches no coroutine, so
            // the interactor call has completed by then.
            findNavController().popBackStack()
        }
        binding.btnLogout.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.logout_description))
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.zxing_button_ok)) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.logout()
                }
                .create()
                .show()
        }
    }
}
