/*
 * Shows the screen that follows a placed order. The order flows fill the text fields through the
 * setters, and onViewCreated copies that text into the layout. When a coupon code is present,
 * onViewCreated counts the placed job once and opens the coupon dialog, whose callbacks either
 * start another order flow for a chosen job type or may show the app-rating prompt. The share
 * button builds an invite message on a background thread from a referral value and the fetched
 * configuration, then hands it to the system share chooser. That subscription is held in
 * shareDisposable and disposed in onDestroyView.
 */
package com.valbenex.app.landscaping.mowz.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.apprating.AppRatingDialogHelper
import app.apprating.OrderSuccessRatingFragment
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.prefs.UserPrefs
import app.sharing2.ReferralSharer
import app.media2.TextFormatter

class ReferralSuccessFragment : ReferralSuccessFragmentBase() {
    var referralCode: String? = null
    /**
     * Holds the latest value emitted by shareReferral, which the map step in buildReferralMessage
     * reads once the configuration has arrived.
     */
    private var referralSource: String? = null
    var referralText: String? = null
    var extraText: String? = null
    var couponId: String? = null

    /** Job (or quotation) the success screen confirms; kept for the screen, not shown. */
    var jobId: String? = null

    /** Service type of the placed order. */
    var jobType: String? = null

    /*
     * The order flows fill the screen under their own names: the message goes to referralText,
     * the confirmation/headline line to referralCode, the address to extraText, and a coupon
     * code to couponId (which opens the coupon dialog). Address and coupon have setters only:
     * a property of that name would shadow the flows' own `address`/`couponCode` inside apply.
     */
    var message: String?
        get() = referralText
        set(value) { referralText = value }

    /**
     * Each of these setters overwrites referralText, so the one called last before onViewCreated
     * decides the message.
     */
    fun setNotes(notes: String?) { referralText = notes }
    fun setSuccessMessage(text: String?) { referralText = text }
    fun setOrderSummary(summary: String?) { referralText = summary }
    /**
     * The message property already produces a JVM setter named setMessage with the same signature,
     * so this function is renamed to avoid the clash.
     */
    @JvmName("applyMessage") fun setMessage(text: String?) { referralText = text }

    /**
     * These setters all overwrite referralCode, which is shown as-is with no formatting.
     */
    fun setOrderNote(note: String?) { referralCode = note }
    fun setConfirmationId(id: String?) { referralCode = id }
    fun setHeadline(headline: String?) { referralCode = headline }
    fun setHeader(header: String?) { referralCode = header }
    fun setScheduleText(schedule: String?) { referralCode = schedule }

    fun setAddressText(text: String?) { extraText = text }
    fun setAddressString(text: String?) { extraText = text }
    fun setAddress(text: String?) { extraText = text }

    fun setCouponCode(code: String?) { couponId = code }

    /**
     * The jobId var already generates setJobId on the JVM, hence the renamed function.
     */
    @JvmName("applyJobId") fun setJobId(id: String?) { jobId = id }
    fun setQuotationId(id: String?) { jobId = id }
    fun setQuoteId(id: String?) { jobId = id }

    @Inject
    lateinit var remoteConfigSource: RemoteConfigSource

    @Inject lateinit var appRatingDialogHelper: AppRatingDialogHelper

    @Inject lateinit var getbranchLink: ReferralSharer

    @Inject lateinit var getConfig: GetConfiguration

    @Inject lateinit var plowzpref: UserPrefs
    private lateinit var binding: FragmentReferralBinding

    /**
     * Called with the job type reported by the coupon dialog. Types not named here fall into the
     * empty else branch and do nothing.
     */
    private fun openOrderFlow(type : JobType) {
        when (type) {
            JobType.VALBENEX -> OrderActivity.start(requireActivity(), JobType.VALBENEX)
            JobType.SNOW_SHOVELING -> OrderActivity.start(requireActivity(), JobType.SNOW_SHOVELING)
            JobType.DRIVEWAYSEALING -> DriveWaySealingActivity.start(requireActivity())
            JobType.FERTILIZING -> FertilizingActivity.start(requireActivity())
            JobType.TRIMMING -> TrimmingActivity.launch(requireActivity())
            JobType.CUSTOMQUOTE -> CustomQuoteActivity.launch(requireActivity())
            JobType.HAULAWAY -> HaulAwayActivity.launchWithAddress(requireActivity())
            JobType.DALTEMEX -> DalteMexActivity.start(requireActivity())
            JobType.PET_WASTE ->  PetWasteActivity.start(requireActivity())
            JobType.LEAVZ,
            JobType.MULCH,
            JobType.TALTENOR,
            JobType.MOWZ,
            JobType.FIREWOOD,
            JobType.MELRORIX,
            JobType.GUTTER,
            JobType.SALTING,
            JobType.AERIAL_PHOTOGRAPHY,
            JobType.SPRINKLER,
            JobType.ELECTRIC_MOWING,
            JobType.SNOW_BLOWING -> OrderActivity.start(requireActivity(), JobType.SNOW_BLOWING)
            else -> {}
        }
    }

    /**
     * The prompt appears only when the helper allows it, and it is shown as a child fragment so it
     * belongs to this screen.
     */
    private fun showRatingDialogIfNeeded() {
            if (appRatingDialogHelper.shouldShowPrompt()) {
                val ratingDialogFragment = OrderSuccessRatingFragment()
                ratingDialogFragment.isCancelable = true
                ratingDialogFragment.show(childFragmentManager, "tag")
            }
    }

    /**
     * Each value from shareReferral is first stored in referralSource and then triggers a
     * configuration fetch. The fetched configuration builds the invite from profileIdentifier plus
     * that value, or an empty string if it is null.
     */
    private fun buildReferralMessage(): Observable<String> {
        return getbranchLink.shareReferral("sms_or_email", "order_success_referral_tool")
                .doOnNext { x -> referralSource = x }
                .flatMap { getConfig.fetchConfiguration() }
                .map { config -> config.buildInviteMessage(plowzpref.profileIdentifier, referralSource
                        ?: "") }
    }

    private fun shareReferralCode() {
        // The message is delayed by one second and built on the io scheduler, and the result is
        // delivered on the main thread. doFinally hides the progress indicator on success, on
        // error, and on dispose. onErrorReturn turns a failure into empty text, so the chooser
        // still opens.
        shareDisposable = buildReferralMessage()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress()
                }
                .doFinally {
                    hideProgress()
                }
                .onErrorReturn {
                    ""
                }
                .subscribe({ data ->
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, data)
                    sendIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sendIntent, "Send To "))
                }, { error ->
                })

    }

    override fun onDestroyView() {
        // Disposing here stops a pending share from starting the chooser after the view is gone.
        // doFinally still runs hideProgress.
        shareDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Both calls do nothing when the fragment is no longer attached to an activity.
     */
    fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Prevents a second count within the same instance. The field is not saved, so a restored
     * instance relies on the savedInstanceState check instead.
     */
    private var jobCounted = false
    private var shareDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { finishWithResult() }

        // Only referralText passes through TextFormatter. extraText is assigned only when
        // non-null, so the layout's own text stays otherwise.
        binding.referralTextView.text = TextFormatter.format(referralText)
        binding.referralCodeView.text = referralCode
        extraText?.let {
            binding.extraTextView.text = it
        }

        // The job count is increased only when an order produced a coupon, once per order.
        if (couponId != null) {
            // With a count of 3, the first display raises it to 4. After a rotation,
            // savedInstanceState is non-null, so the count stays 4. If the view is rebuilt in the
            // same instance, jobCounted is already true and the count also stays 4.
            if (savedInstanceState == null && !jobCounted) {
                plowzpref.placedJobCount = plowzpref.placedJobCount + 1
                jobCounted = true
            }
            // An existing dialog under the same tag, such as one restored after recreation, is
            // removed in the same transaction so two coupon dialogs never stack.
            var ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag("couponButton")
            if (prev != null) {
                ft.remove(prev)
            }
            // The first callback receives the job type the user picked and starts that order flow.
            // The second callback may show the rating prompt.
            OrderSuccessCouponDialog(
                couponId ?: "",
                {
                    openOrderFlow(it)
                },
                {
                    showRatingDialogIfNeeded()
                }
            ).show(ft, "couponButton")
        }

        binding.headlineView.setText("Want $10 off your next order?")
        binding.descriptionView.setText("Tell your friends and neighbors about our service. When they place their first order using your referral code, you’ll both get $10 in credits to use toward your next order!")

        // The label shows profileIdentifier, the same identifier passed into the invite message.
        binding.shareButton.setText("Your Referral Code:" + (plowzpref.profileIdentifier))
        binding.shareButton.setOnClickListener { shareReferralCode() }
    }
}
