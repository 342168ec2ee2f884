/*
 * Shows the order confirmation screen, adds one to the stored placed-job count, and opens a coupon
 * dialog when a coupon code has been set. The coupon dialog gets two callbacks: one starts the
 * ordering screen for a chosen job type, and the other may show an app-rating prompt. couponCode
 * must be assigned before the view is created for that dialog to appear. The close button finishes
 * the host activity with an OK result.
 */
package app.order.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.apprating.AppRatingDialogHelper
import app.apprating.OrderSuccessRatingFragment
import app.binding2.OrderSuccessBinding
import app.prefs.UserPrefs
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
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
import javax.inject.Inject

class OrderSuccessFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it is valid only from then until the view is destroyed;
     * onViewCreated depends on that order.
     */
    private lateinit var binding: OrderSuccessBinding

    @Inject
    lateinit var plowzpref: UserPrefs

    @Inject
    lateinit var appRatingDialogHelper: AppRatingDialogHelper

    @Inject
    lateinit var remoteConfig: RemoteConfigSource

    var orderId: String? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created; null means no
     * coupon dialog is shown.
     */
    var couponCode: String? = null

    /**
     * An instance flag rather than saved state, so it holds while the same fragment's view is
     * rebuilt but not for a new fragment instance.
     */
    private var jobCounted = false



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OrderSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets RESULT_OK with navigateTo_active false and then finishes; if the fragment is
        // detached, activity is null and neither step runs.
        binding.closeButton.setOnClickListener {
            activity?.let {
                val resultIntent = Intent().apply {
                    putExtra("navigateTo_active", false)
                }
                it.setResult(Activity.RESULT_OK, resultIntent)
            }
            activity?.finish()
        }

        binding.titleText.text = "Order Confirmed!"
        binding.messageText.text = "We will contact you as soon as your job has been picked up by one of our local, trusted providers."
        // The count is added once per order, so recreating the view does not add to it again.
        if (savedInstanceState == null && !jobCounted) {
            plowzpref.placedJobCount = plowzpref.placedJobCount + 1
            jobCounted = true
        }
        if (couponCode != null) {
            val fragmentManager = childFragmentManager
            // Opening the transaction first puts the removal of a stale dialog and the showing of
            // the new one in the same commit.
            val fragmentTransaction = fragmentManager.beginTransaction()

            // Check if the fragment already exists and remove it
            val existingFragment = fragmentManager.findFragmentByTag("couponButton")
            if (existingFragment != null) {
                fragmentTransaction.remove(existingFragment)
            }
            // couponCode is a mutable property, so the compiler cannot smart-cast it after the
            // null check, and the empty fallback only satisfies the type. The first callback
            // forwards a chosen JobType, and the second may show the rating prompt.
            OrderSuccessCouponDialog(
                couponCode ?: "", { navigateToJobOrder(it) },
                ::showRatingDialog
            ).show(fragmentTransaction, "couponButton")
        }

    }

    /**
     * Starts the order screen that matches the job type. The two snow types share OrderActivity
     * with their own JobType, and several services have dedicated activities.
     */
    private fun navigateToJobOrder(type: JobType) {
        when (type) {
            JobType.VALBENEX -> OrderActivity.start(requireActivity(), JobType.VALBENEX)
            JobType.SNOW_BLOWING -> OrderActivity.start(
                requireActivity(),
                JobType.SNOW_BLOWING
            )
            JobType.SNOW_SHOVELING -> OrderActivity.start(
                requireActivity(),
                JobType.SNOW_SHOVELING
            )
            JobType.DRIVEWAYSEALING -> DriveWaySealingActivity.start(requireActivity())
            JobType.FERTILIZING -> FertilizingActivity.start(requireActivity())
            JobType.TRIMMING -> TrimmingActivity.launch(requireActivity())
            JobType.CUSTOMQUOTE -> CustomQuoteActivity.launch(requireActivity())
            JobType.HAULAWAY -> HaulAwayActivity.launchWithAddress(requireActivity())
            JobType.DALTEMEX -> DalteMexActivity.start(requireActivity())
            JobType.PET_WASTE -> PetWasteActivity.start(requireActivity())
            // These types have no screen of their own here, so they go to the landing screen with
            // the type passed along; any other type is ignored.
            JobType.SPRINKLER,
            JobType.GUTTER,
            JobType.SALTING,
            JobType.MELRORIX,
            JobType.TALTENOR,
            JobType.MULCH,
            JobType.LEAVZ,
            JobType.MOWZ,
            JobType.FIREWOOD,
            JobType.AERIAL_PHOTOGRAPHY -> LandingScreenActivity.start(
                requireActivity(),
                type
            )

            else -> {}
        }
    }

    /**
     * Passed to the coupon dialog as its second callback; it shows nothing unless the helper
     * allows the prompt, and it uses a fixed tag on the child fragment manager.
     */
    private fun showRatingDialog() {
        if (appRatingDialogHelper.shouldShowPrompt()) {
            OrderSuccessRatingFragment().apply {
                isCancelable = true
                show(childFragmentManager, "tag")
            }
        }
    }
}
