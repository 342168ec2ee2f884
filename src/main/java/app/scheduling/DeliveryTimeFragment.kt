/*
 * Shows either the start page or the end page of a scheduling pair, as a wheel of choices built
 * from the jobTypes in the activity-wide JobFlowViewModel. The start page lists every entry and
 * selects the saved startDate. The end page lists up to ten entries from the start's position and
 * selects scheduleDate. Turning the wheel writes the chosen text back into the shared state.
 * Confirming either moves the parent to step 1 or dismisses it. The wheel is rebuilt when the view
 * is created and again when the visibility hint changes, so the end page reflects a start chosen
 * earlier.
 */
package app.scheduling

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelChangedListener
import app.ui.spinner.TypefaceSpinnerAdapter
import wheel.WheelItem
import app.binding2.FragmentDeliveryTimeBinding
import kotlin.math.min
import jobflow.JobFlowViewModel

class DeliveryTimeFragment() : HiltBaseFragment(), OnWheelChangedListener {

    /** Kept in the arguments, so that a page the system recreates stays the start or the end page. */
    constructor(isStart: Boolean) : this() {
        arguments = bundleOf("isStart" to isStart)
    }

    /**
     * requireArguments throws when the fragment was built with the empty constructor and given no
     * arguments.
     */
    private val isStart get() = requireArguments().getBoolean("isStart")

    private lateinit var binding: FragmentDeliveryTimeBinding

    /**
     * The list the wheel adapter currently shows; onChanged reads the chosen entry from it by
     * index, so it is replaced together with the adapter.
     */
    private var hourOptions: List<WheelItem>? = null

    val viewModel: JobFlowViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliveryTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ten days in the end hint match the ten-entry cap in refreshWheelItems, but the two
        // are written separately.
        if (isStart) {
            binding.labelText.text = "Start:"
            binding.hintText.text = "Service must be ordered at least 3 days in advance"
        } else {
            binding.labelText.text = "End:"
            binding.hintText.text = "Up to 10 days past start date"
        }
        refreshWheelItems()
        binding.confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    /**
     * This can run before the view exists; the guard in refreshWheelItems then does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        refreshWheelItems()
    }

    private fun onConfirmClicked(view: View) {
        // If the parent is not a DriveWaySealingFragment, the click does nothing.
        val parent = parentFragment as? DriveWaySealingFragment
        if (isStart) {
            parent?.setStep(1)
        } else {
            parent?.dismiss()
        }
    }

    override fun onChanged(wheel: AbstractWheel?, oldValue: Int, newValue: Int) {
        // newValue is the wheel position, used as an index into hourOptions; when there is no
        // list, an empty string is stored.
        val text = hourOptions?.get(newValue)?.text ?: ""
        if (isStart) {
            viewModel.state.startDate = text
        } else {
            viewModel.state.scheduleDate = text
        }
    }

    fun refreshWheelItems() {
        // The wheel is left untouched until there is a view, the fragment is visible and there are
        // jobTypes to offer.
        if (view != null && isVisible && viewModel.state.jobTypes.isNotEmpty()) {
            context?.let { context ->
                binding.wheel?.setAllItemsVisible(true)
                var selectedIndex = 0

                if (isStart) {
                    hourOptions = viewModel.state.jobTypes.map {
                        WheelItem(it, it)
                    }.toMutableList()
                    selectedIndex =
                        hourOptions?.indexOfFirst { it.text == viewModel.state.startDate } ?: 0
                } else {
                    // The end wheel offers at most 10 entries beginning at the chosen start.
                    val centerIndex =
                        viewModel.state.jobTypes.indexOfFirst { it == viewModel.state.startDate }
                            .coerceAtLeast(0)

                    hourOptions = viewModel.state.jobTypes.subList(
                        centerIndex,
                        min(viewModel.state.jobTypes.size, centerIndex + 10)
                    ).map {
                        WheelItem(it, it)
                    }.toMutableList()

                    selectedIndex =
                        hourOptions?.indexOfFirst { it.text == viewModel.state.scheduleDate }
                            ?: 0

                    // A scheduleDate outside the shown window, for example after the start moved
                    // later, falls back to the first entry, which is the start itself.
                    if (selectedIndex == -1) {
                        selectedIndex = 0
                    }
                }

                // The adapter gets the same list that onChanged indexes, so wheel positions and
                // list indexes match.
                binding.wheel?.setViewAdapter(
                    TypefaceSpinnerAdapter(
                        context,
                        hourOptions
                    )
                )
                binding.wheel?.addChangingListener(this)
                binding.wheel.setCurrentItem(selectedIndex, false)
            }
        }
    }
}
