/*
 * Runs a three-page checkout for a quoted job (accept/reject, payment, success), swapping
 * fragments in a container view and remembering which page is shown. setCustomQuoteData supplies
 * the checkout state and renders the current page. proceedFromPayment moves from accept/reject to
 * payment and, on the payment page, checks email and card before submitting. Submission goes to
 * the job repository when a quote is required and to the mulch job repository otherwise, and
 * either success lands on the success page. goBack steps from payment to accept/reject and closes
 * the view from the other pages.
 */
package customquote

import androidx.fragment.app.Fragment
import app.analytics2.AppsFlyerTracker
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.config.RequestKeys
import app.di.factory.DisposableValueHolder
import app.jobs.rx.JobRepository
import app.landscaping.quote.MulchCheckoutFragment
import app.prefs.UserPrefs
import checkout2.CheckoutPage
import checkout2.CheckoutState
import com.valbenex.app.exteriorService.driveWaySealing.view.DrivewayConfirmationFragment
import com.valbenex.app.landscaping.velrero.view.VelreRoFragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.common.base.JobType
import events.EventBus
import mulch.MulchQuoteRepository
import veltatra.MulchJobRepository
import app.generated.AttrIds
import views.ContainerView
import javax.inject.Inject

class DrivewayQuotePresenter @Inject constructor(
    private val createLandScapingJob: MulchJobRepository,
    private val preferences: UserPrefs,
    private val createJob: JobRepository,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker,
) : DisposableValueHolder<ContainerView>() {

    /**
     * Null until setCustomQuoteData is called; until then every flag check in this class reads as
     * false, and request fields are left out or defaulted.
     */
    private var customQuoteData: CheckoutState? = null

    /**
     * Only changed inside moveToPage, and only while a view is attached, so it starts on the
     * accept/reject page.
     */
    private var currentPage: CheckoutPage = CheckoutPage.ACCEPT_REJECT_PAGE

    private fun createDrivewayJob() {
        // Null fields are left out of the request. jobTypeKey is put twice, so a non-null
        // serviceType replaces the driveway-sealing type, and the payment token is sent under
        // couponCodeKey.
        val map = HashMap<String, Any>().apply {
            RequestKeys.run {
                put(jobTypeKey, JobType.DRIVEWAYSEALING.apiName)
                customQuoteData?.job?.addressID?.let { put(addressIdKey, it) }
                customQuoteData?.job?.quoateId?.let { put(quoteIdKey, it) }
                customQuoteData?.job?.longJobID?.let { put(jobIdKey, it) }
                customQuoteData?.job?.scheduledTime?.let { put(scheduledTimeKey, it) }
                customQuoteData?.paymentToken?.let { put(couponCodeKey, it) }
                customQuoteData?.serviceType?.let { put(jobTypeKey, it) }
                customQuoteData?.card?.id?.let { put("card_id", it) }
            }
        }

        createJob.createJob(map)
            .doOnSubscribe {
                getView()?.showProgress()
            }
            .doFinally {
                getView()?.hideProgress()
            }
            .subscribe({ result ->
                trackQuoteEvents(result.getPrice(), customQuoteData?.job?.addressString ?: "", JobType.DRIVEWAYSEALING.apiName)
                moveToPage(CheckoutPage.SUCCESS_PAGE)
            }, {
                getView()?.showThrowable(it)
            })
    }

    private fun submitLandScapingJob(billingAmount: Double) {
        // Unlike the driveway map, null ids are passed through as null, while card id and payment
        // method type fall back to empty strings.
        val request = MulchQuoteRepository.MulchQuoteRequest(
            customerId = preferences.customerId,
            addressId = customQuoteData?.job?.addressID,
            quoteId = customQuoteData?.job?.quoateId,
            jobId = customQuoteData?.job?.longJobID,
            scheduledTime = customQuoteData?.job?.scheduledTime,
            couponCode = customQuoteData?.paymentToken,
            cardId = customQuoteData?.card?.id ?: "",
            paymentMethodType = customQuoteData?.serviceType ?: ""
        )

        createLandScapingJob.createJob(request, billingAmount, customQuoteData?.job?.addressString)
            .doOnSubscribe {
                getView()?.showProgress()
            }
            .doFinally {
                getView()?.hideProgress()
            }
            .subscribe({
                moveToPage(CheckoutPage.SUCCESS_PAGE)
            }, {
                getView()?.showThrowable(it)
            })
    }

    private fun trackQuoteEvents(
        amount: Float,
        address: String,
        serviceName: String,
    ) {
        fireBaseEventsManager.logPurchase(amount, address, serviceName)
        appsFlyerEventsManager.trackPurchase(amount, serviceName)
    }

    fun moveToPage(pageToMove: CheckoutPage) {
        // With no view attached nothing happens, not even the page change. Each branch records its
        // page and returns the fragment that replaces the frame contents.
        getView()?.run {
            val view: Fragment = when (pageToMove) {

                CheckoutPage.ACCEPT_REJECT_PAGE -> {
                    currentPage = CheckoutPage.ACCEPT_REJECT_PAGE
                    getView()?.showLoading()
                    if (customQuoteData?.isHaulAway == true) {
                        EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_QUOTE_ACCEPT))
                    }
                    VelreRoFragment()
                }
                CheckoutPage.PAYMENT_PAGE -> {
                    currentPage = CheckoutPage.PAYMENT_PAGE
                    getView()?.goForward()
                    getView()?.showStep(1)
                    getView()?.showMessage("PLACE ORDER")
                    if (customQuoteData?.isHaulAway == true) {
                        EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_FUNNEL_4))
                    }
                    MulchCheckoutFragment.FACTORY.newInstance()
                }
                CheckoutPage.SUCCESS_PAGE -> {
                    getView()?.showLoading()
                    currentPage = CheckoutPage.SUCCESS_PAGE
                    if (customQuoteData?.isHaulAway == true) {
                        EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_FUNNEL_5))
                    }
                    // Haul-away takes precedence over quote-required; if neither is set, a blank
                    // Fragment is shown.
                    if (customQuoteData?.isHaulAway == true) {
                        ReferralSuccessFragment().apply {
                            jobId = customQuoteData?.job?.jobID
                            message = "<b>Your quoted job is official</b><br/><br/>Let us know if there is anything else we can help with in the meantime."
                            setAddress(customQuoteData?.job?.addressString)
                        }
                    } else if (customQuoteData?.isQuoteRequired == true) {
                        DrivewayConfirmationFragment()
                    } else {
                        Fragment()
                    }
                }
            }
            replaceFragment(view, AttrIds.frameView, android.R.anim.slide_out_right)
        }
    }

    fun getCustomQuoteData(): CheckoutState? {
        return customQuoteData
    }

    fun goBack() {
        // Payment is the only page with a back step; accept/reject and success both close the
        // view.
        when (currentPage) {
            CheckoutPage.ACCEPT_REJECT_PAGE -> getView()?.close()
            CheckoutPage.PAYMENT_PAGE -> moveToPage(CheckoutPage.ACCEPT_REJECT_PAGE)
            CheckoutPage.SUCCESS_PAGE -> getView()?.close()
        }
    }

    fun proceedFromPayment(billingAmount: Double) {
        when (currentPage) {
            // billingAmount is ignored here; it is only used on the payment page, and only by the
            // landscaping submission.
            CheckoutPage.ACCEPT_REJECT_PAGE -> {
                moveToPage(CheckoutPage.PAYMENT_PAGE)
            }
            CheckoutPage.PAYMENT_PAGE -> {
                // A blank stored email sends the view back instead of submitting.
                if (preferences.email.isBlank()) {
                    getView()?.goBack()
                    return
                }

                // True when the state, its card or the card id is null, or the id is blank; for
                // example, card id "" or a missing card triggers a refresh and stops.
                if (customQuoteData?.card?.id?.isBlank() != false) {
                    getView()?.refresh()
                    return
                }

                if (customQuoteData?.isQuoteRequired == true) {
                    createDrivewayJob()
                } else {
                    submitLandScapingJob(billingAmount)
                }
            }
            else -> {}
        }
    }

    fun setCustomQuoteData(customQuoteData: CheckoutState) {
        this.customQuoteData = customQuoteData
        // Re-renders whatever page is current, so on the first call the accept/reject page is
        // shown with the new state.
        moveToPage(currentPage)
    }

}
