package app.scheduling

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding2.PagerIndicatorBinding

/**
 * Bottom sheet of the custom-quote schedule step: a pager with the start-date wheel (page 0) and
 * the end-date wheel (page 1), each a DeliveryTimeFragment writing into the shared JobFlowViewModel.
 * It opens on the end page when showEnd is set; confirming the start moves to the end page
 * (setStep(1)), confirming the end dismisses the sheet, and onClosed then runs so the caller can
 * refresh its date labels. Both parameters have defaults, so the system can recreate the sheet (a turned phone); the
 * recreated sheet opens on the start page and has no caller to tell.
 */
class DriveWaySealingFragment(
    private val showEnd: Boolean = false,
    private val onClosed: () -> Unit = {}
) : HiltBottomSheetFragment() {

    private lateinit var binding: PagerIndicatorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PagerIndicatorBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages rely on setUserVisibleHint to rebuild their wheels when they come into view.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = 2

            override fun getItem(position: Int): Fragment = DeliveryTimeFragment(position == 0)
        }
        binding.indicator.attachToPager(binding.pager)
        setStep(if (showEnd) 1 else 0)
    }

    /** Shows page step: 0 is the start date, 1 the end date. */
    fun setStep(step: Int) {
        binding.pager.currentItem = step
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}
