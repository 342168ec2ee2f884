/*
 * Shows the post-order referral screen, filling its texts from the public fields, which must be
 * set before the view is created because onViewCreated reads them once. When couponCode is set,
 * the order is counted in UserPrefs and a coupon dialog opens; picking a job type there launches
 * that service's screen, and finding no coupons falls back to the app-rating prompt. The share
 * button fetches a referral link and then the configuration that builds the invite text, and opens
 * a share chooser with it. The share subscription is disposed with the view, and closing returns
 * RESULT_OK to the host activity.
 */
package com.valbenex.app.landscaping.electricmowz.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.apprating.AppRatingDialogHelper
import app.apprating.OrderSuccessRatingFragment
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
import configuration.GetConfiguration
import app.binding2.FragmentReferralBinding
import app.media2.TextFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.prefs.UserPrefs
import app.sharing2.ReferralSharer

class ReferralFragment : ElectricMowzFragmentBase() {
    var heading: String? = null
    private var subheading: String? = null
    var couponCode: String? = null
    private lateinit var binding: FragmentReferralBinding
    var messageText: String? = null
    private var referralLink: String? = null
    private var shareDisposable: Disposable? = null
    @Inject lateinit var remoteConfig: RemoteConfigSource
    @Inject lateinit var appRatingDialogHelper: AppRatingDialogHelper
    @Inject lateinit var getbranchLink: ReferralSharer
    @Inject lateinit var getConfig: GetConfiguration
    @Inject lateinit var plowzpref: UserPrefs
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Per-instance flag; a fragment rebuilt from saved state starts with it false, so the
     * savedInstanceState check below is what stops a second count.
     */
    private var jobCounted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            finishWithResult()
        }
        binding.referralTextView.text = TextFormatter.format(messageText)
        binding.referralCodeView.text = heading
        // With no subheading, extraTextView keeps whatever text the layout gives it.
        if (subheading != null) {
            binding.extraTextView.text = subheading
        }
        if (couponCode != null) {
            // A non-null couponCode is taken as a completed order, counted once; a recreated view
            // does not count it again.
            if (savedInstanceState == null && !jobCounted) {
                plowzpref.placedJobCount = plowzpref.placedJobCount + 1 //counting the order completed
                jobCounted = true
            }
            // Runs on every view creation with a coupon, including recreation; showCouponDialog
            // replaces any dialog already present rather than stacking another.
            showCouponDialog()
        }
         binding.headlineView.text = "Want $10 off your next order?"
         binding.descriptionView.text = "Tell your friends and neighbors about our service. When they place their first order using your referral code, you\u2019ll both get $10 in credits to use toward your next order!"
         // The referral code shown is the user's profile identifier, the same value put into the
         // shared invite message.
         binding.shareButton.text = "Your Referral Code:" + plowzpref.profileIdentifier
         binding.shareButton.setOnClickListener {
            shareReferral()
        }
    }

    private fun navigateToJobType(type: JobType) {
    // Service types with their own flow open their own screen; the listed group opens the landing
    // screen for that type, and any other type does nothing.
    when (type) {
      JobType.VALBENEX -> OrderActivity.start(requireActivity(), JobType.VALBENEX)
      JobType.DRIVEWAYSEALING -> DriveWaySealingActivity.start(requireActivity())
      JobType.FERTILIZING -> FertilizingActivity.start(requireActivity())
      JobType.TRIMMING -> TrimmingActivity.launch(requireActivity())
      JobType.CUSTOMQUOTE -> CustomQuoteActivity.launch(requireActivity())
      JobType.HAULAWAY -> HaulAwayActivity.launchWithAddress(requireActivity())
      JobType.DALTEMEX -> DalteMexActivity.start(requireActivity())
      JobType.PET_WASTE -> PetWasteActivity.start(requireActivity())
      JobType.MULCH,
      JobType.TALTENOR,
      JobType.MOWZ,
      JobType.FIREWOOD,
      JobType.MELRORIX,
      JobType.GUTTER,
      JobType.SALTING,
      JobType.LEAVZ,
      JobType.AERIAL_PHOTOGRAPHY,
      JobType.ELECTRIC_MOWING,
      JobType.SPRINKLER -> {
        LandingScreenActivity.start(requireActivity(), type)
      }
      else -> {}
    }
  }

    private fun showRatingDialog() {
      // The helper decides whether the prompt is due; if not, the coupon flow simply ends here.
      if (appRatingDialogHelper.shouldShowPrompt()) {
          val dialog = OrderSuccessRatingFragment().also { it.isCancelable = true }
          dialog.show(childFragmentManager, "tag")
      }
    }

    private fun showCouponDialog() {
        // Removing the old tagged dialog and showing the new one in a single transaction keeps at
        // most one coupon dialog under the "couponButton" tag.
        val layoutTransaction = childFragmentManager.beginTransaction()
        val previousCouponDialog = childFragmentManager.findFragmentByTag("couponButton")
        if (previousCouponDialog != null) layoutTransaction.remove(previousCouponDialog)
        OrderSuccessCouponDialog(
           id = couponCode ?: "",
           onCouponCodeSelected = { navigateToJobType(it) },
           noCouponsFound = { showRatingDialog() }
        ).show(layoutTransaction, "couponButton")
    }

    /**
     * The link is kept in referralLink as it arrives, then every emitted link triggers a
     * configuration fetch whose result builds the message from the profile identifier and that
     * link.
     */
    private fun fetchReferralMessage(): Observable<String> =
            getbranchLink.shareReferral("sms_or_email", "order_success_referral_tool")
                    .doOnNext { referralLink = it }
                    .flatMap { getConfig.fetchConfiguration() }
                    .map { config ->
                        config.buildInviteMessage(plowzpref.profileIdentifier,
                                referralLink ?: "")
                    }

    private fun shareReferral() {
        // Each emission is held for one second before reaching the main thread. Progress is shown
        // when subscribing and hidden on success, error or disposal. Any failure becomes an empty
        // message, so the chooser still opens with empty text, and the error handler is therefore
        // never reached.
        shareDisposable = fetchReferralMessage()
                .delay(1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .onErrorReturn { "" }
                .subscribe({ message ->
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                    shareIntent.type = "text/plain"
                    val title = "Send To "
                    startActivity(Intent.createChooser(shareIntent,
                            title))
                }, {})

    }

    override fun onDestroyView() {
        // Disposing here stops a late result from starting the chooser after the view is gone;
        // doFinally then hides the progress.
        shareDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Also callable by the host; both calls are skipped when the fragment is not attached to an
     * activity.
     */
    fun finishWithResult() {
      activity?.setResult(Activity.RESULT_OK)
      activity?.finish()
    }
}
