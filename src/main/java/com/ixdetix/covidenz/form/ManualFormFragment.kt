/*
 * Shows a form for entering a proof by hand and hands the entered values to ManualFormViewModel.
 * The user picks a status from a dropdown, types names and vaccine data, picks dates, or scans an
 * MRZ document to prefill names and birth date. Input flows into the ViewModel through
 * setProcessStatus, scanDataReceived and sendProof, and the UI reacts only through the four
 * LiveData observers. Choosing a status goes through the mapper to the ViewModel, and
 * selectedProofType then updates the dropdown text, vaccine fields and process-date label.
 * onViewCreated builds the widgets before registering observers, so observers always find their
 * listeners and adapters in place.
 */
package com.ixdetix.covidenz.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.common.gone
import com.ixdetix.covidenz.common.visible
import com.ixdetix.covidenz.databinding.FragmentManualFormBinding
import com.ixdetix.covidenz.domain.logD
import com.ixdetix.covidenz.domain.model.SelectableManualProofType
import com.ixdetix.covidenz.utils.getLocalizedDateStatus
import com.ixdetix.covidenz.utils.showSubmitDelayedBecauseOfNetworkSnackbar
import com.ixdetix.mrzscanner.common.MrzData
import com.ixdetix.mrzscanner.scanner.MrzScanActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

@AndroidEntryPoint
class ManualFormFragment : Hilt_ManualFormFragment() {

    @Inject
    lateinit var selectableManualProofTypeMapper: SelectableManualProofTypeMapper
    /**
     * Scoped to this fragment, so form state and LiveData survive configuration changes while the
     * fragment is in use.
     */
    private val viewModel by viewModels<ManualFormViewModel>()

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManualFormBinding {
        return FragmentManualFormBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupViewModelObservers()
    }

    private fun setupUi() {
        binding.spinnerStatus.apply {
            setAdapter(
                ArrayAdapter.createFromResource(
                    requireContext(),
                    R.array.corona_status,
                    R.layout.list_item
                )
            )

            // The position indexes the same R.array.corona_status array that fills the adapter, so
            // it gives the clicked label, which the mapper turns into a domain type or null when
            // it has no match.
            setOnItemClickListener { _, _, position, _ ->
                logD(this, "Selected position in status spinner is $position")

                val selectedItem = selectableManualProofTypeMapper.mapToDomain(
                    resources.getStringArray(R.array.corona_status)[position]
                )
                if (selectedItem != null) {
                    viewModel.setProcessStatus(selectedItem)
                } else {
                    Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
                    binding.spinnerStatus.isSelected = false
                }
            }
        }

        // Both pickers are capped at viewModel.maxDate, and the birth date starts at 1 January
        // 1980 because month index 0 is January in DatePicker.
        binding.datepickerBirthdate.maxDate = viewModel.maxDate
        binding.datepickerBirthdate.updateDate(1980, 0, 1)
        binding.datepickerProcessdate.maxDate = viewModel.maxDate

        // The request code lets onActivityResult tell this scan result apart from other results.
        binding.scanId.setOnClickListener {
            startActivityForResult(Intent(requireContext(), MrzScanActivity::class.java), MRZ_SCAN_REQUEST_CODE)
        }

        binding.buttonSend.setOnClickListener {
            val surname = binding.editSurname.text
            val name = binding.editGivenNames.text
            val birthDate = getDate(binding.datepickerBirthdate)
            val processDate = getDate(binding.datepickerProcessdate)
            // The status is read back from the dropdown's displayed text rather than a stored
            // selection, and a null mapping is passed to sendProof unchanged.
            val status =
                selectableManualProofTypeMapper.mapToDomain(binding.spinnerStatus.text.toString())

            // The vaccine fields are read even when their group is hidden, so sendProof always
            // receives them.
            val vaccine = binding.editVaccine.text
            val dosesReceived = binding.editDosesReceived.text
            val dosesTotal = binding.editDosesTotal.text

            viewModel.sendProof(
                surname = surname.toString(),
                name = name.toString(),
                dateOfBirth = birthDate,
                processDate = processDate,
                manualProofType = status,
                vaccine = vaccine.toString(),
                dosesReceived = dosesReceived.toString(),
                dosesTotal = dosesTotal.toString()
            )
        }
    }

    override fun isUserLoggedIn(): Boolean = viewModel.isLoggedIn()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes are ignored.
        if (requestCode == MRZ_SCAN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra or a value that is not MrzData gives null and ends in
                // canNotGetScanData, as does a cancelled scan.
                data?.getSerializableExtra(MrzScanActivity.MRZ_DATA_KEY)
                    ?.let { it as? MrzData }
                    ?.let {
                        logD(this@ManualFormFragment, "Received result $it")
                        viewModel.scanDataReceived(it)
                    }
                    ?: canNotGetScanData()
            } else {
                canNotGetScanData()
            }
        }
    }

    private fun showCautionMessageSnackbar() {
        Snackbar.make(binding.root, R.string.check_read_data, Snackbar.LENGTH_LONG).show()
    }

    private fun canNotGetScanData() {
        Toast.makeText(context, R.string.cant_get_data, Toast.LENGTH_LONG).show()
    }

    private fun navigateToHomeScreen() {
        findNavController().navigate(ManualFormFragmentDirections.actionManualFormFragmentToHomeFragment())
    }

    private fun setupViewModelObservers() {
        viewModel.formError.observe(viewLifecycleOwner) { formError ->
            var scrollToView: Pair<Int, Int>? = null

            if (formError.proofNotSelected) {
                // A missing proof type only shows a toast and sets no scroll position.
                Toast.makeText(requireContext(), R.string.invali_proof, Toast.LENGTH_LONG).show()
            }

            if (formError.surnameIsEmpty) {
                binding.tilSurname.run {
                    error = getString(R.string.field_is_empty)
                    scrollToView = Pair(this.left, this.top)
                }
            } else {
                // Each else branch clears an error left over from an earlier submit, so fixed
                // fields lose their message.
                binding.tilSurname.error = null
            }
            if (formError.nameIsEmpty) {
                binding.tilName.run {
                    error = getString(R.string.field_is_empty)
                    scrollToView = Pair(this.left, this.top)
                }
            } else {
                binding.tilName.error = null
            }

            if (formError.dosesReceivedNotInteger) {
                binding.tilDosesReceived.run {
                    error = getString(R.string.not_a_number)
                    scrollToView = Pair(this.left, this.top)
                }
            } else {
                binding.tilDosesReceived.error = null
            }
            if (formError.dosesTotalNotInteger) {
                binding.tilDosesTotal.run {
                    error = getString(R.string.not_a_number)
                    scrollToView = Pair(this.left, this.top)
                }
            } else {
                binding.tilDosesTotal.error = null
            }

            scrollToView?.let { binding.scrollView.scrollTo(it.first, it.second) }
        }

        viewModel.proofSubmittedEvent.observe(viewLifecycleOwner) {
            // The delayed-submit snackbar is shown only when wasNetworkAvailableOnSubmit is
            // exactly false. A null value counts the same as true here. Navigation home always
            // follows.
            if (it.wasNetworkAvailableOnSubmit == false) {
                showSubmitDelayedBecauseOfNetworkSnackbar(binding.root, requireContext())
            }
            navigateToHomeScreen()
        }

        viewModel.selectedProofType.observe(viewLifecycleOwner) { selectedProofType ->
            binding.spinnerStatus.setText(selectableManualProofTypeMapper.mapToUi(selectedProofType), false)
            // Vaccine inputs appear only for MANUAL_VACCINATION, and gone also frees their layout
            // space.
            if (selectedProofType == SelectableManualProofType.MANUAL_VACCINATION) {
                binding.groupVaccineInput.visible()
            } else {
                binding.groupVaccineInput.gone()
            }

            binding.textviewDateOfProcess.text = selectedProofType.getLocalizedDateStatus(requireContext())

            // The process-date label and picker stay hidden until a proof type is first selected.
            binding.textviewDateOfProcess.visible()
            binding.datepickerProcessdate.visible()
        }

        viewModel.extractedMrzData.observe(viewLifecycleOwner){
            binding.editGivenNames.setText(it.name)
            binding.editSurname.setText(it.surname)
            // LocalDate months run 1 to 12 while DatePicker months are zero-based, so March (3)
            // becomes 2. A null birth date leaves the picker unchanged.
            it.birthDate?.let { date ->
                binding.datepickerBirthdate.updateDate(date.year, date.monthValue -1, date.dayOfMonth)
            }
            // Shown after every prefill so the user checks the scanned values before sending.
            showCautionMessageSnackbar()
        }
    }

    private fun getDate(datePicker: DatePicker): LocalDate =
        LocalDate.of(datePicker.year, datePicker.month + 1 /* DatePicker months are zero-based */, datePicker.dayOfMonth)

    companion object {
        // Only needs to be distinct among this fragment's startActivityForResult calls.
        const val MRZ_SCAN_REQUEST_CODE = 100
    }
}
