/*
 * Runs a driveway sealing order as a step machine over OrderStep. The page field remembers the
 * current step. showPage sets the NavigationView title, button and fragment and publishes one
 * analytics event per step. onNext checks AddressParams for the current step before moving on, and
 * onBack steps back one page. The job is created in initDriveWay, reached from SCHEDULE when
 * data.selected is true and from PAYMENT otherwise. A successful job logs a purchase to Firebase
 * and AppsFlyer and then shows SUCCESS.
 */
package app.driveway.presenter

import android.content.Intent
import app.analytics2.AppsFlyerTracker
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.analytics3.FirebaseEventsManager
import app.di.factory.DisposableValueHolder
import com.valbenex.app.exteriorService.driveWaySealing.view.DrivewayConditionFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.SealingFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.DrivewayConfirmationFragment
import events.EventBus
import app.generated.AttrIds
import app.jobs.rx.JobRepository
import app.order.AddressParams
import app.prefs.UserPrefs
import app.landscaping.quote.HaulAwayQuoteFragment
import app.landscaping.quote.MulchCheckoutFragment
import app.view.NavigationView
import app.order.OrderStep
import com.valbenex.app.error.PMException
import com.valbenex.common.base.JobType
import android.R
import app.config.RequestKeys
import javax.inject.Inject

class DrivewaySealingPresenter @Inject constructor(
    private val createJob: JobRepository,
    private val valbenexPreferences: UserPrefs,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker
) : DisposableValueHolder<NavigationView>() {
    /**
     * Changes only in showPage, so onNext and onBack act on the step that was last shown.
     */
    private var page: OrderStep = OrderStep.CHOOSE_ADDRESS
    /**
     * Builds the request from data.buildParams() plus the job type, the optional crack code and,
     * for regular orders, card_id; selectedItems is passed separately.
     */
    private fun initDriveWay(data: AddressParams) {
        // Custom quotes need no card; regular orders do
        if (!data.selected && data.card?.id.isNullOrBlank()) {
          // A regular order with a blank card id never reaches the repository.
          view?.showButton()
            return
        }

        createJob.createJob(
            data.buildParams().apply {
                put(RequestKeys.jobTypeKey, JobType.DRIVEWAYSEALING.apiName)
                data.code?.let {
                    put(RequestKeys.crackftKey, it)
                }
                if (!data.selected) {
                    // For regular orders the guard above has already required a non-blank card id.
                    put("card_id", data.card?.id ?: "")
                }
            },
            data.selectedItems
        ).doOnSubscribe {
            // Progress shows on subscribe and hides in doFinally, so it clears on both success and
            // error.
            view?.showProgress()
        }.doFinally { view?.hideProgress() }
            .subscribe({
                // The price comes from the job result; a missing address is logged as an empty
                // string.
                logEvents(
                    it.getPrice(), "${data.address?.addressString ?: ""}"
                    , JobType.DRIVEWAYSEALING.apiName
                )
                showPage(OrderStep.SUCCESS, data)
            }, {

                // On error, page is left unchanged, so the user stays on the same step and onNext
                // can try again.
                view?.showThrowable(it)
            })
    }


    /**
     * Both trackers get the same price and job type name; only Firebase also gets the address.
     */
    private fun logEvents(price: Float, address: String, event: String) {
        fireBaseEventsManager.logPurchase(price, address, event)
        appsFlyerEventsManager.trackPurchase(price, event)
    }



    fun showPage(index: OrderStep, data: AddressParams?) {
        // page is updated even when no view is attached, so the step still advances.
        page = index
       view?.let {
            when (index) {
                OrderStep.CHOOSE_ADDRESS -> {
                    it.setTitleRes(1)
                    it.setButtonText("NEXT")
                    // Every step except SUCCESS publishes its event before the fragment is
                    // replaced.
                    EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_SQUAREFOOTAGE))
                    it.replaceFragment(DriveWaySealingFragment(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
                OrderStep.CRACK_REPAIR -> {
                    it.setTitleRes(2)
                    it.setButtonText("NEXT")
                    EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_CONDITION))
                    it.replaceFragment(DrivewayConditionFragment(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
                OrderStep.PRICEING -> {
                    // selected picks the custom-quote event and button resource 4; otherwise it
                    // is the regular quote with resource 5.
                    if (data?.selected == true) {
                        it.setButtonTextRes(4)
                        it.setTitleRes(3)
                        EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_QUOTE_CUSTOM))
                    } else {
                        it.setButtonTextRes(5)
                        it.setTitleRes(3)
                        EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_QUOTE))
                    }
                    it.setButtonText("SCHEDULE SERVICE")
                    it.replaceFragment(SealingFragment(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
                OrderStep.SCHEDULE -> {
                    // A selected (custom) order shows "SUBMIT REQUEST FOR QUOTE" and onNext then
                    // goes straight to initDriveWay; otherwise "REVIEW ORDER" leads on to PAYMENT.
                    if (data?.selected == true) {
                        it.setButtonTextRes(4)
                        it.setTitleRes(4)
                        it.setButtonText("SUBMIT REQUEST FOR QUOTE")
                    } else {
                        it.setButtonTextRes(5)
                        it.setTitleRes(4)
                        it.setButtonText("REVIEW ORDER")
                    }
                    EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_SCHEDULESERVICE))
                    it.replaceFragment(HaulAwayQuoteFragment.newInstance(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
                OrderStep.PAYMENT -> {
                    it.setTitleRes(5)
                    it.setButtonText("PLACE ORDER")
                    EventBus.publish(BaseEvent(EventName.EVENT_DRIVEWAY_PLACEORDER))
                    it.replaceFragment(MulchCheckoutFragment.newInstance(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
                OrderStep.SUCCESS -> {
                    // finishActivity is called before the confirmation fragment is swapped in.
                    it.finishActivity()
                    it.replaceFragment(DrivewayConfirmationFragment(), AttrIds.slide_in_right, R.anim.slide_out_right)
                }
            }
        }
    }

    /**
     * Each step validates in a fixed order; the first failure shows a PMException with code -1 and
     * leaves page unchanged.
     */
    fun onNext(data: AddressParams?) {
        when (page) {
            OrderStep.CHOOSE_ADDRESS -> {
                if (data?.address == null) {
                   view?.showError(PMException(-1, "Please select address to Proceed!"))
                } else if ((data?.weight ?: 1.0f) <= 0) {
                   view?.showError(com.valbenex.app.error.PMException(-1, "Zero can not be accepted as exact sqft."))

                } else if (data?.zipCode == null) {
                    showPage(OrderStep.CRACK_REPAIR, data)
                } else {
                   view?.showError(
                        com.valbenex.app.error.PMException(
                            -1,
                            data?.zipCode ?: "Error Unknown"
                        )
                    )
                }
            }
            OrderStep.CRACK_REPAIR -> {
                // Checks addressTypeId first, then isDefault, then zipCode, and reports only the
                // first one that fails.
                if (data?.addressTypeId == null) {
                   view?.showError(com.valbenex.app.error.PMException(-1, "Please select the road condition."))
                    return
                } else if (data?.isDefault == null) {
                   view?.showError(
                        com.valbenex.app.error.PMException(
                            -1,
                            "Please let us know if you are driveway is sealed or not by tapping appropriate choice "
                        )
                    )
                } else if (data?.zipCode == null) showPage(OrderStep.PRICEING, data) else view?.showError(
                     com.valbenex.app.error.PMException(-1, data?.zipCode?: "Error Unknown")
                )
            }
            OrderStep.PRICEING -> {
                showPage(OrderStep.SCHEDULE, data)

            }
            OrderStep.SCHEDULE -> {
                // A null or empty remark blocks the advance; the message is zipCode when set, else
                // "Schedule not selected!".
                if (data?.remark?.isNotEmpty() == true) {
                    // Selected orders create the job here and skip PAYMENT entirely.
                    if (data.selected) initDriveWay(data) else showPage(OrderStep.PAYMENT, data)
                } else {
                   view?.showError(PMException(-1, data?.zipCode?: "Schedule not selected!"))
                }
            }
            OrderStep.PAYMENT -> {
                // A blank customerId hides the button and creates no job.
                if (valbenexPreferences.customerId.isBlank()) {
                   view?.hideButton()
                } else {
                    data?.let {
                        initDriveWay(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Steps back in the same order the forward flow moves. CHOOSE_ADDRESS closes without a result,
     * and SUCCESS closes with an empty Intent.
     */
    fun onBack(data: AddressParams) {
        when (page) {
            OrderStep.CHOOSE_ADDRESS -> view?.closeActivity()
            OrderStep.CRACK_REPAIR -> showPage(OrderStep.CHOOSE_ADDRESS, data)
            OrderStep.PRICEING -> showPage(OrderStep.CRACK_REPAIR, data)
            OrderStep.SCHEDULE -> showPage(OrderStep.PRICEING, data)
            OrderStep.PAYMENT -> showPage(OrderStep.SCHEDULE, data)
            OrderStep.SUCCESS -> view?.closeActivity(Intent())
            else -> {
            }
        }
    }

    /**
     * Renders whatever step page holds, which is CHOOSE_ADDRESS on a new instance.
     */
    fun start(data: AddressParams) {
       view?.setButtonTextRes(4)
        showPage(page, data)
    }
}
