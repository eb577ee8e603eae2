/*
 * Runs the home screen: wires its buttons to HomeViewModel and observes the view model's LiveData
 * to navigate, show toasts and show upload status. The upload status dialog is held in
 * uploadInfoDialog. A click on the status view creates and shows a new dialog. Each
 * scheduledRecordsCount emission only refreshes the dialog already held and never opens one. The
 * field is cleared whenever the dialog is dismissed, so later emissions do not touch a closed
 * dialog, and onDestroyView dismisses it before the view goes away.
 */
package com.ixdetix.covidenz.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixdetix.covidenz.ProofAlreadyKnownToast
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.camera.ErrorType
import com.ixdetix.covidenz.camera.ProofState
import com.ixdetix.covidenz.common.invisible
import com.ixdetix.covidenz.common.visible
import com.ixdetix.covidenz.databinding.FragmentHomeBinding
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.model.UploadStatus
import com.ixdetix.covidenz.submit.toParcelable
import com.ixdetix.covidenz.utils.getStringForStatusDialogResources
import com.ixdetix.covidenz.view.getIconRes
import com.ixdetix.covidenz.view.getState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment @Inject constructor() : Hilt_HomeFragment() {

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Null whenever no status dialog is showing. It is set when a dialog is created and cleared by
     * both the dismiss listener and removeDialog.
     */
    private var uploadInfoDialog: AlertDialog? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonScanQr.setOnClickListener { viewModel.onScanClicked() }
        binding.buttonEnterManually.setOnClickListener { viewModel.onEnterManuallyClicked() }

        // A fresh SettingsPinDialog is built on each click, given the view's lifecycle scope
        // rather than the fragment's.
        binding.btnSettings.setOnClickListener {
            SettingsPinDialog(
                context = it.context,
                scope = viewLifecycleOwner.lifecycleScope,
                navController = findNavController(),
                viewModel = viewModel
            ).openDialogToAuthenticate()
        }

        // Does nothing until scheduledRecordsCount holds a value; after that, each click opens a
        // new dialog for the latest status.
        binding.uploadStatus.setOnClickListener {
            viewModel.scheduledRecordsCount.value?.let {
                val state = getState(it)
                logD(this, "uploadStatus clicked, status is ${state.name} WILL show if not visible")
                updateDialog(
                    status = it,
                    showDialogIfNotVisible = true,
                    iconRes = getIconRes(state)
                )
            }
        }

        // Because when tries its branches in order, SuccessAlreadyKnown is matched before the
        // Success branch is considered.
        viewModel.externalQrProofState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProofState.SuccessAlreadyKnown -> {
                    ProofAlreadyKnownToast.show(state.proof, view.context)
                }
                is ProofState.Success -> {
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToSubmitFragment(state.proof.toParcelable())
                    )
                }
                is ProofState.Error -> {
                    Toast.makeText(requireContext(), getErrorMessage(state.errorType), Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.navTarget.observe(viewLifecycleOwner) {
            when (it) {
                is NavTarget.HomeToCamera -> findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToCameraFragment())
                is NavTarget.HomeToManualForm -> findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToManualFormFragment())
            }
        }

        // Passing showDialogIfNotVisible as false means status changes refresh an open dialog but
        // never pop one up on their own.
        viewModel.scheduledRecordsCount.observe(viewLifecycleOwner) { status ->
            logD(this, "Received Upload status $status")
            val state = getState(status)
            binding.uploadStatus.setState(state)
            updateDialog(
                status = status,
                showDialogIfNotVisible = false,
                iconRes = getIconRes(state)
            )
        }
    }

    override fun isUserLoggedIn() = viewModel.isUserLoggedIn()

    override fun onDestroyView() {
        // The dialog belongs to this view's window; its dismiss listener clears the field.
        uploadInfoDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * With showDialogIfNotVisible true, builds a new dialog with an OK button and, when the
     * resource triple has a button string, a negative button that calls uploadNow. Otherwise it
     * changes the held dialog in place.
     */
    private fun updateDialog(status: UploadStatus, showDialogIfNotVisible: Boolean, iconRes: Int) {
        logD(this, "Updating dialog with status $status . showIfNotVisible: $showDialogIfNotVisible")
        if (showDialogIfNotVisible) {
            val (title, message, button) = getStringForStatusDialogResources(requireContext(), status)
            val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setOnDismissListener { uploadInfoDialog = null }
                .setIcon(iconRes)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    removeDialog(dialog)
                }
            button?.let { buttonString ->
                builder.setNegativeButton(buttonString) { dialog, _ ->
                    viewModel.uploadNow()
                    removeDialog(dialog)
                }
            }
            val dialog = builder.create()
            uploadInfoDialog = dialog
            dialog.show()
        } else {
            // Only refresh a dialog that is already showing
            uploadInfoDialog?.let { dialog ->
                logD(this, "Dialog exists. Updating it")
                val (title, message, button) = getStringForStatusDialogResources(requireContext(), status)
                dialog.setTitle(title)
                dialog.setMessage(message)
                dialog.setIcon(iconRes)
                // A dialog built without a negative button can gain one here. The existing
                // negative button is given the text, made visible and given a new click listener.
                if (button != null) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text = button
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visible()
                    // Setting the listener directly on the button replaces the dialog's own click
                    // handling, so removeDialog has to dismiss it explicitly.
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                        viewModel.uploadNow()
                        removeDialog(dialog)
                    }
                } else {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).invisible()
                }
            }
        }
    }

    /**
     * Used as an expression, this when must cover every ErrorType, so adding a new error type will
     * not compile until it has a message here.
     */
    private fun getErrorMessage(errorType: ErrorType) = when (errorType) {
        ErrorType.CERTIFICATE_EXPIRED -> getString(R.string.error_certificate_expired)
        ErrorType.INVALID_SIGNATURE -> getString(R.string.error_certificate_signature_invalid)
        ErrorType.UNKNOWN -> getString(R.string.error_generic)
    }

    /**
     * Clears the field at once, so the reference is gone even before the dismiss listener runs.
     */
    private fun removeDialog(dialog: DialogInterface) {
        dialog.dismiss()
        uploadInfoDialog = null
    }
}
