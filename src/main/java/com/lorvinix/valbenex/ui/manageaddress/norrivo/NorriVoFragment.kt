/*
 * Shows a driveway-details form for an address received through navigation arguments, opening with
 * a container-transform animation. When the view is created it posts that address back as a
 * fragment result, gives the view model to the binding, sets up two car-count sliders and wires
 * three chip groups. Chip selections are mapped by companion functions onto view-model fields for
 * surface, shape and narrowness, while the slider listener shown here only rewrites a hint text. A
 * loading LiveData from the view model shows or dismisses one lazily created bottom sheet.
 */
package com.lorvinix.valbenex.ui.manageaddress.norrivo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics3.CustomEvent
import app.analytics3.EventName
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.valbenex.common.base.BaseFragment2
import norrivo.NorriVoFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.NorriVoBinding as FragmentDrivewayDetailsBinding
import app.binding2.SliderFragmentBinding
import events.EventBus
import logging.Logger
import com.valbenex.app.R
import com.google.android.material.transition.MaterialContainerTransform as ContainerTransform
import app.ui.waiting.WaitingBottomSheetFragment

/**
 * The layout defaults to the driveway details layout; the view model and binding types are passed
 * to the generated Hilt base class.
 */
@AndroidEntryPoint(BaseFragment2::class)
class NorriVoFragment(override val layoutId: Int = R.layout.fragment_driveway_details)
    : Hilt_NorriVoFragment<NorriVoViewModel, FragmentDrivewayDetailsBinding>() {

    override val viewModel: NorriVoViewModel by viewModels()

    private val args: NorriVoFragmentArgs by navArgs()
    /**
     * One sheet instance is reused for every loading cycle, so the isAdded check decides whether
     * there is anything to dismiss.
     */
    private val loadingSheet by lazy { WaitingBottomSheetFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scrim colour is resolved through requireContext, which works here because onCreate
        // runs after the fragment is attached.
        sharedElementEnterTransition = ContainerTransform().apply {
            setDrawingViewId(R.id.container)
            setScrimColor(ContextCompat.getColor(requireContext(), R.color.scrim))
            setFadeMode(2)
            setFitMode(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hand the selected address back to the previous screen
        parentFragmentManager.setFragmentResult(
            "selected_address",
            bundleOf("selected_address" to args.address)
        )

        binding.viewModel = viewModel
        setupSlider("DRIVEWAY WIDTH ", binding.widthSlider)
        setupSlider("DRIVEWAY LENGTH ", binding.lengthSlider)

        // The address is bound before the new-address flag, and the confirm button is shown only
        // for new addresses.
        viewModel.bindAddress(args.address)
        viewModel.setNewAddress(args.isNewAddress)
        binding.yesButton.visibility = if (args.isNewAddress) View.VISIBLE else View.GONE

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; any
        // exception from showing or dismissing the sheet is logged instead of crashing.
        viewModel.loading.observe(viewLifecycleOwner) {
            try {
                if (it) loadingSheet.showNow(
                    childFragmentManager, "LoadingBottomSheet"
                )
                else if (loadingSheet.isAdded) loadingSheet.dismiss()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }

        // Ids that match no chip, including the one reported when a selection is cleared, fall
        // through to else and leave the view-model field unchanged.
        binding.surfaceGroup.setOnCheckedChangeListener { group, checkedId ->
            onSurfaceChecked(this, group, checkedId)
        }

        binding.shapeGroup.setOnCheckedChangeListener { group, checkedId ->
            onShapeChecked(this, group, checkedId)
        }

        binding.narrowGroup.setOnCheckedChangeListener { group, checkedId ->
            onNarrowChecked(this, group, checkedId)
        }
        // The analytics event is published each time the view is recreated, not just once per
        // fragment.
        EventBus.publish(CustomEvent(EventName.EVENT_ADDRESS_DRIVEWAY_DETAILS))
    }

    /**
     * Only the minimum and step are set here, so slider values are whole numbers starting at 1;
     * the title keeps its trailing space as given.
     */
    private fun setupSlider(title: String, s: SliderFragmentBinding) {
        s.valueText.text = title
        s.valueSlider.valueFrom = 1.0f
        s.valueSlider.stepSize = 1.0f

        s.valueSlider.addOnChangeListener { slider, value, fromUser ->
            onSliderValueChanged(this, s, slider, value, fromUser)
        }
        s.valueSlider.setLabelFormatter { value -> formatSliderLabel(this, value) }
    }

    companion object {

        /**
         * Forwards only the binding, slider and value; fromUser is ignored, so programmatic
         * changes update the text too.
         */
        fun onSliderValueChanged(
            dd:NorriVoFragment, s: SliderFragmentBinding, slider: Slider, value: Float, fromUser: Boolean
        ) {
            updateSliderText(dd, s, slider, value)
        }

        /**
         * An Int is formatted with %s, so 1 gives "1 car", while 0 and 2 give "0 cars" and "2
         * cars".
         */
        private fun formatCars(value: Int): String {
            return if (value == 1) {
                String.format("%s car", value)
            } else {
                String.format("%s cars", value)
            }
        }

        private fun onSurfaceChecked(dd: NorriVoFragment,
                                     group: ChipGroup, checkedId: Int
                                    ) = when (checkedId) {
            R.id.chip_asphalt -> { dd.viewModel.drivewayType = DrivewayType.Asphalt }
            R.id.chip_concrete -> { dd.viewModel.drivewayType = DrivewayType.Concrete }
            R.id.chip_gravel -> { dd.viewModel.drivewayType = DrivewayType.Gravel }
            R.id.chip_brick_pavers -> { dd.viewModel.drivewayType = DrivewayType.BrickPavers }
            R.id.chip_multiple_surfaces -> { dd.viewModel.drivewayType = DrivewayType.MultipleSurfaces }
            R.id.chip_other -> { dd.viewModel.drivewayType = DrivewayType.Other }
            else -> {}
        }


        private fun onShapeChecked(dd: NorriVoFragment,
                                   group: ChipGroup, checkedId: Int
                                  ) = when (checkedId) {
            R.id.chip_straight -> { dd.viewModel.drivewayShape = DrivewayShape.Straight }
            R.id.chip_curved -> { dd.viewModel.drivewayShape = DrivewayShape.Curved }
            R.id.chip_p_shaped -> { dd.viewModel.drivewayShape = DrivewayShape.PShaped }
            else -> {}
        }

        private fun onNarrowChecked(dd: NorriVoFragment,
                                    group: ChipGroup, checkedId: Int
                                   ) = when (checkedId) {
            // Only these two chips change drivewayNarrow; other ids keep its current value.
            R.id.chip_not_narrow -> { dd.viewModel.drivewayNarrow = false }
            R.id.chip_narrow -> { dd.viewModel.drivewayNarrow = true }
            else -> {}
        }

        private fun updateSliderText(
            dd: NorriVoFragment, s: SliderFragmentBinding, slider: Slider, value: Float
        ) {
            // toInt truncates the float, but with a step of 1 a value such as 3.0f gives "3 cars".
            val cars = formatCars(value.toInt())
            s.hintText.text = cars
        }

        /**
         * The thumb label uses the same wording as the hint, so 1.0f shows "1 car" in both places.
         */
        private fun formatSliderLabel(
            dd: NorriVoFragment, value: Float
        ): String {
            return formatCars(value.toInt())
        }

    }
}
