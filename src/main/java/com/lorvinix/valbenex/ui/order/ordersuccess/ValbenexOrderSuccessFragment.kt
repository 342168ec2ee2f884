/*
 * Shows the order confirmation screen after a job is placed and sends the user on from it. On view
 * creation it hands the navigation details string to its view model and fills the address from the
 * jobQuote that the activity-scoped OrderViewModel holds. It then shows a coupon dialog whose two
 * callbacks either open the flow for a picked job type or may show a rating prompt. Done finishes
 * the host activity with RESULT_OK; back finishes it without setting a result here.
 */
package com.lorvinix.valbenex.ui.order.ordersuccess

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import app.apprating.AppRatingDialogHelper
import app.apprating.OrderSuccessRatingFragment
import databinding.PlowzOrderSuccessBinding
import app.ordersuccess.OrderSuccessArgs
import com.valbenex.common.base.BaseFragment2
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponDialog
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.exteriorService.customquotev2.view.CustomQuoteActivity
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import com.valbenex.app.petwaste.PetWasteActivity
import com.valbenex.common.base.JobType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.generated.MixedIds

@AndroidEntryPoint(BaseFragment2::class)
class ValbenexOrderSuccessFragment(override val layoutId: Int = MixedIds.FRAGMENT_SNOW_ORDER_SUCESS) :
    Hilt_ValbenexOrderSuccessFragment<ValbenexOrderSuccessViewModel, PlowzOrderSuccessBinding>() {

    /**
     * Scoped to this fragment, so its title and details live only as long as this screen.
     */
    override val viewModel by viewModels<ValbenexOrderSuccessViewModel>()

    /**
     * Shared with the host activity, so this reads the same jobQuote the earlier order steps
     * filled in.
     */
    private val orderViewModel by activityViewModels<OrderViewModel>()
    private val navArgs by navArgs<OrderSuccessArgs>()

    @Inject
    lateinit var appRatingDialogHelper: AppRatingDialogHelper

    @Inject
    lateinit var remoteConfig: RemoteConfigSource

    @Inject
    lateinit var analytics: AnalyticsProviders

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Runs on every view creation, so a recreated view raises the placed job count again.
        viewModel.updateDetails(navArgs.details)

        // Any earlier "couponDialog" is removed in the same transaction that shows the new one, so
        // a recreated view does not stack two copies.
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("couponDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // The first callback gets the JobType picked in the dialog and routes it through
        // navigateToJobType; the second only asks showAppRatingDialog, which may show nothing.
        OrderSuccessCouponDialog(
            navArgs.jobId,
            { navigateToJobType(it) },
            { showAppRatingDialog() }
        ).show(ft, "couponDialog")


        binding.doneButton.setOnClickListener {
            // The result is set before finish so the activity that launched this flow gets
            // RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        // A null jobQuote throws at the !! and is caught and logged here, which leaves the address text
        // unchanged and skips the orderSuccess event. Any throw on the first line also skips
        // tracking.
        try {
            binding.addressText.text = orderViewModel.jobQuote!!.address?.addressString
            analytics.track(OrderEvents.orderSuccessEvent(orderViewModel.jobQuote!!.jobType, orderViewModel.jobQuote!!.requireAddressString()))
        } catch (e: Exception) {
            Logger.logw("Order success details unavailable: $e")
        }


        // Enabled from the start, so it takes back presses as soon as it is registered.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                requireActivity().finish()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed and
        // not added twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

    }

    private fun navigateToJobType(jobType: JobType) {
        // SNOW_SHOVELING, SNOW_BLOWING and VALBENEX reopen OrderActivity with that type, and the
        // next seven cases each open their own screen. For example, MULCH goes through the grouped
        // branch to LandingScreenActivity.start(activity, MULCH), while a type in no branch only
        // logs a warning and navigates nowhere.
        when (jobType) {
            JobType.VALBENEX-> {
                OrderActivity.start(requireActivity(), JobType.VALBENEX)
            }

            JobType.SNOW_SHOVELING -> {
                OrderActivity.start(requireActivity(), JobType.SNOW_SHOVELING)
            }

            JobType.SNOW_BLOWING -> {
                OrderActivity.start(requireActivity(), JobType.SNOW_BLOWING)
            }

            JobType.DRIVEWAYSEALING -> {
                DriveWaySealingActivity.start(requireActivity())
            }

            JobType.FERTILIZING -> {
                FertilizingActivity.start(requireActivity())
            }

            JobType.TRIMMING -> {
                TrimmingActivity.launch(requireActivity())
            }

            JobType.CUSTOMQUOTE -> {
                CustomQuoteActivity.launch(requireActivity())
            }

            JobType.HAULAWAY -> {
                HaulAwayActivity.launchWithAddress(requireActivity())
            }

            JobType.DALTEMEX -> {
                DalteMexActivity.start(requireActivity())
            }

            JobType.PET_WASTE -> {
                PetWasteActivity.start(requireActivity())
            }

            JobType.TALTENOR,
            JobType.MULCH,
            JobType.LEAVZ,
            JobType.MOWZ,
            JobType.FIREWOOD,
            JobType.SPRINKLER,
            JobType.GUTTER,
            JobType.SALTING,
            JobType.AERIAL_PHOTOGRAPHY,
            JobType.ELECTRIC_MOWING,
            JobType.MELRORIX -> {
                LandingScreenActivity.start(requireActivity(), jobType)
            }

            else -> Logger.logw("Not handled jobType $jobType")
        }
    }

    private fun showAppRatingDialog() {
        // The helper decides whether the prompt is due; the dialog can be dismissed and is shown
        // in the child manager under the tag "tag".
        if (appRatingDialogHelper.shouldShowPrompt()) {
            OrderSuccessRatingFragment().apply { isCancelable = true }.show(childFragmentManager, "tag")
        }
    }

}
