/*
 * Shows a parcelled proof, passed as a navigation argument, for confirmation and hands it to
 * SubmitViewModel on submit. The view binding lives from onCreateView to onDestroyView. initView
 * fills the fields, wires the submit button and observes the view model's network flag. Tapping
 * submit calls submit and then navigates home at once without waiting for a result. A false
 * network flag shows a snackbar saying the upload is delayed.
 */
package com.ixdetix.covidenz.submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.databinding.FragmentSubmitBinding
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.utils.getLocalizedName
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class SubmitFragment : Hilt_SubmitFragment() {

    private val submitViewModel: SubmitViewModel by viewModels()
    private val args: SubmitFragmentArgs by navArgs()

    /**
     * Set only while the view exists. It is cleared in onDestroyView so the fragment holds no
     * reference to a destroyed view.
     */
    private var _binding: FragmentSubmitBinding? = null

    private val proof: ParcelableProof get() = args.parcelableProof

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSubmitBinding get() = _binding!!

    /**
     * Formats dates as day.month.year, so 2021-03-05 becomes 05.03.2021.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubmitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.nameEdtv.setText(proof.person.name)
        binding.surnameEdtv.setText(proof.person.surname)
        binding.dateOfBirthEdtv.setText(proof.person.dateOfBirth.format(dateFormat))
        binding.proofTypeEdtv.setText(proof.proofType.getLocalizedName(requireContext()))
        binding.validFromEdtv.setText(proof.validFrom.format(dateFormat))
        // A null validTo leaves that field as the layout provides it.
        proof.validTo?.let {
            binding.validToEdtv.setText(it.format(dateFormat))
        }
        binding.submitBtn.setOnClickListener {
            submitViewModel.submit(proof)
            navigateToHomeScreen()
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Only false
        // values react.
        submitViewModel.networkAvailableOnSubmit.observe(viewLifecycleOwner) {
            if (!it) {
                showDelayedSnackbar()
            }
        }
    }

    private fun showDelayedSnackbar() {
        // LENGTH_INDEFINITE keeps the message until the dismiss action is tapped or another
        // snackbar replaces it.
        val snackbar = Snackbar.make(binding.rootView, getString(R.string.no_network_connection_upload_delayed),
            Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.dismiss){
            snackbar.dismiss()
        }.show()
    }

    private fun navigateToHomeScreen() {
        logD(this, "navigating to home")
        findNavController().navigate(SubmitFragmentDirections.actionSubmitFragmentToHomeFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
