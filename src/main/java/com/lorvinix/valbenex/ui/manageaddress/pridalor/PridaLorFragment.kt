/*
 * Screen that shows and edits the landscaping details of one address, bound to PridaLorViewModel
 * through the data-binding layout. onCreate sets up the shared-element enter transition.
 * onViewCreated wires the buttons, chips and slider to view-model fields, then seeds the view
 * model from either a passed address or a passed place. Two observers react to view-model state:
 * one shows or hides a loading bottom sheet, and the other returns the address to a picking caller
 * and flags the previous back-stack entry.
 */
package com.lorvinix.valbenex.ui.manageaddress.pridalor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.PridaLorFragmentBinding
import app.pridalor.PridaLorBaseFragment
import app.pridalor.PridaLorFragmentArgs
import app.ui.waiting.WaitingBottomSheetFragment
import events.EventBus
import com.google.android.material.transition.MaterialContainerTransform
import timber.log.Timber
import com.valbenex.app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PridaLorFragment(
    override val layoutId: Int = R.layout.fragment_lawn_details
) : PridaLorBaseFragment<PridaLorViewModel, PridaLorFragmentBinding>() {
    override val viewModel: PridaLorViewModel by viewModels()
    private val args: PridaLorFragmentArgs by navArgs()
    /**
     * Created once per fragment and reused for every show and dismiss, so isAdded tells whether it
     * is currently displayed.
     */
    private val loadingSheet by lazy { WaitingBottomSheetFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val materialContainerTransform = MaterialContainerTransform().apply {
            setDrawingViewId(R.id.fragment_container)
            setScrimColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transition_container
                )
            )
            setFadeMode(2)
            setFitMode(0)
        }
        sharedElementEnterTransition = materialContainerTransform
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.cancelButton.setOnClickListener {
            // Each of these three buttons flips one boolean in the view model and treats null as
            // false, so the first tap sets it to true.
            val value = viewModel.hasFence.value
            viewModel.hasFence.value = !(value ?: false)
        }
        binding.nextButton.setOnClickListener {
            val value = viewModel.hasPets.value
            viewModel.hasPets.value = !(value ?: false)
        }
        binding.backButton.setOnClickListener {
            val value = viewModel.hasSprinkler.value
            viewModel.hasSprinkler.value = !(value ?: false)
        }

        // Once the address is saved, hand it back to the caller and flag it for the previous screen
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Null is ignored, and false does nothing; only true hands the address back.
            it ?: return@observe
            if (it) {
                // The activity result is set only in picking mode, but the back-stack flag is
                // written either way.
                if (ManageAddressActivity.isPickingMode(requireActivity().intent)) {
                    requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("address", viewModel.address)
                    })
                }
                // With no previous entry, the safe calls skip the write.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "is_new_address_added",
                    it
                )
            }
        }
        binding.mapImage.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.lawn_map_info)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                }
                .setCancelable(false)
                .show()
        }

        // Positions step by whole units from 0, and each is truncated to an Int key into
        // lawnSizeMap, so 2.0 looks up key 2; a missing key shows an empty string. The formatter
        // also writes the hint text, so the hint changes when a label is drawn as well as on each
        // change.
        with(binding.includedLayout.valueSlider) {
            valueFrom = 0F
            stepSize = 1F
            setLabelFormatter { value: Float ->
                val displayValue = viewModel.lawnSizeMap[value.toInt()]?.value ?: ""
                binding.includedLayout.hintText.text = displayValue
                return@setLabelFormatter displayValue
            }
            addOnChangeListener { _, value, _ ->
                val displayValue = viewModel.lawnSizeMap[value.toInt()]?.value ?: ""
                binding.includedLayout.hintText.text = displayValue
            }
        }

        // An unchecked group or any other id leaves the previous selection as it was.
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chip_small -> { viewModel.selectedFenceSize = LawnSizeOption.SmallLawn }
                R.id.chip_medium -> { viewModel.selectedFenceSize = LawnSizeOption.MediumLawn }
                R.id.chip_large -> { viewModel.selectedFenceSize = LawnSizeOption.LargeLawn }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            try {
                // A null value throws at the non-null assertion and, like a failed show or
                // dismiss, is only logged.
                when (it!!) {
                    true -> loadingSheet.showNow(childFragmentManager, "LoadingBottomSheet")
                    else -> if (loadingSheet.isAdded) loadingSheet.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        binding.includedLayout.actionButton.setOnClickListener {
            viewModel.refreshLawnSize()
        }
        // An existing address takes priority; otherwise place must be non-null, or the assertion
        // throws.
        if (args.address != null) {
            viewModel.showAddress(args.address!!)
        } else {
            viewModel.onPlaceSelected(args.place!!)
        }
        // Skip is offered only when the screen starts from a place.
        binding.skipButton.isVisible = args.place != null
        EventBus.publish(CustomEvent(EventName.EVENT_ADDRESS_LANDSCAPING_DETAILS))
    }
}
