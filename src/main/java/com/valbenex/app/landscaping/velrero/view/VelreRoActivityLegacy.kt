/*
 * Runs a checkout flow for a driveway sealing or haul-away job, started from an intent built by
 * one of the companion's factory methods. onCreate copies the intent extras into a single
 * CheckoutState owned by the activity and hands it to DrivewayQuotePresenter. The presenter then
 * drives the screen through the ContainerView and OrderView callbacks, and fragments reach the
 * same cart through getCart. Back presses and the main button are forwarded to the presenter. The
 * presenter's view is detached in onPause and attached again in onResume.
 */
package com.valbenex.app.landscaping.velrero.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.landscaping.quote.MulchCheckoutFragment
import com.valbenex.common.base.JobType
import checkout2.CheckoutPage
import checkout2.CheckoutState
import customquote.DrivewayQuotePresenter
import orderview.OrderView
import com.valbenex.app.R
import views.ContainerView
import javax.inject.Inject

class VelreRoActivityLegacy : VelreRoLegacyHiltBase(), ContainerView, OrderView {

    @Inject
    lateinit var presenter: DrivewayQuotePresenter

    /**
     * One cart per activity instance; getCart hands out this same object, so the presenter and
     * fragments all mutate shared state.
     */
    private var state = CheckoutState()


    companion object IntentHelper {
        private const val JOB_ID = "jobid"
        private const val SHORT_ID = "short_id"
        private const val IS_DRIVE_WAY_SEALING = "drive_way_sealing"
        private const val IS_PLUM = "haulaway"
        private const val JOB_REQUESTED_DATE = "job_requested_date"


        // An intent without this extra reads as false.
        fun isDriveWaySealing(intent: Intent) = intent.getBooleanExtra(IS_DRIVE_WAY_SEALING, false)


        // Sets only the sealing flag, so onCreate marks the cart as needing a quote and
        // serviceType reports DRIVEWAYSEALING.
        fun createDriveWaySealingIntent(
            context: Context,
            jobId: String,
            shortId: String?,
            jobRequestedDate: String?
        ): Intent {
            return Intent(context, VelreRoActivityLegacy::class.java).apply {
                putExtra(JOB_ID, jobId)
                putExtra(SHORT_ID, shortId)
                putExtra(IS_DRIVE_WAY_SEALING, true)
                putExtra(JOB_REQUESTED_DATE, jobRequestedDate)
            }
        }
        // Sets only the haul-away flag, which makes serviceType report HAULAWAY.
        fun createHaulawayIntent(
            context: Context,
            jobId: String,
            shortId: String?,
            jobRequestedDate: String?
        ): Intent {
            return Intent(context, VelreRoActivityLegacy::class.java).apply {
                putExtra(JOB_ID, jobId)
                putExtra(SHORT_ID, shortId)
                putExtra(IS_PLUM, true)
                putExtra(JOB_REQUESTED_DATE, jobRequestedDate)

            }
        }

        fun isHaulaway(intent: Intent) = intent.getBooleanExtra(IS_PLUM, false)
        fun getJobId(intent: Intent) = intent.getStringExtra(JOB_ID)
        fun getShortId(intent: Intent) = intent.getStringExtra(SHORT_ID)
        fun getJobRequestedDate(intent: Intent) = intent.getStringExtra(JOB_REQUESTED_DATE)
    }


    override fun showLoading() {
        this.dismissProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before the cart is passed on, so any callback the presenter makes
        // during setCustomQuoteData has a view to reach.
        presenter.attachView(this)
        // Extras map onto cart fields as follows: job id to addressId, short id to customerId,
        // requested date to veltatraColor. Absent extras leave these fields null.
        getCart().addressId = getJobId(intent)
        getCart().customerId = getShortId(intent)
        getCart().veltatraColor = getJobRequestedDate(intent)
        // The two flags are independent: an intent from createHaulawayIntent gives isHaulAway true
        // and isQuoteRequired false.
        getCart().isHaulAway = isHaulaway(intent)
        getCart().isQuoteRequired = isDriveWaySealing(intent)
        // Every cart field must be set before this call so the presenter sees the filled cart.
        presenter.setCustomQuoteData(getCart())
    }

    override fun showStep(step: Int) {
        this.updateProgress(step)
    }

    override fun showMessage(buttonText: String) {
        this.setButtonText(buttonText)
    }

    override fun goBack() {
        // This leaves the flow for the email address screen with a slide-up transition; the
        // activity itself is not finished here.
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.no_change_animation)
    }

    override fun goForward() {
        this.dismiss()
    }

    /**
     * If container2 holds another fragment type or nothing, the safe cast yields null and nothing
     * is refreshed.
     */
    override fun refresh() {
        (supportFragmentManager.findFragmentById(R.id.container2) as? MulchCheckoutFragment)?.showEmpty()
    }


    /**
     * VelreRoFragment.showNext arrives here with PAYMENT_PAGE.
     */
    override fun setCheckoutListener(page: CheckoutPage) {
        presenter.moveToPage(page)
    }

    override fun close() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK closes the activity; a cancelled result or any
        // other code leaves it open.
        if (requestCode == 1131 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
    override fun onPause() {
        super.onPause()
        // Together with onCreate, the first start calls attachView twice, once in onCreate and
        // once in onResume.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun getCart(): CheckoutState {
        return state
    }

    override val serviceType: String get() {
        // The haul-away flag wins; an intent with neither flag, or only the sealing flag, reports
        // DRIVEWAYSEALING.
        return (if (isHaulaway(intent)) JobType.HAULAWAY else JobType.DRIVEWAYSEALING).apiName
    }

    override fun onBackNavigated() {
        presenter.goBack()
    }

    override fun onButtonClicked() {
       // The total is read from the tag that the checkout fragment stores on the totalTag view. A
       // missing view or non-Double tag proceeds with 0.0.
       presenter.proceedFromPayment(findViewById<android.view.View?>(app.generated.ResourceIds.totalTag)?.tag as? Double ?: 0.0)
    }

    public override fun onBackPressed() {
        // super is not called, so the system never closes the activity on back; leaving depends on
        // the presenter calling goBack or close.
        presenter.goBack()
    }

}
