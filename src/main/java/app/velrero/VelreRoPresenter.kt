/*
 * Runs the three screens for accepting a custom quote: a quote list, an order summary with
 * payment, and a success screen. acceptQuote stores the shared QuoteFlow and opens the list.
 * handleAction then builds each step's fragment and shows it through the attached view in `value`.
 * The service key in velreRoData.scheduledTime decides which analytics event is published and
 * which injected order summary presenter backs the payment screen. payNow reads the card and
 * description from that presenter, and submitPayment creates the job through the repository, logs
 * the purchase and moves to the next step; handleCompletion goes back one step from the payment
 * screen.
 */
package app.velrero

import android.os.Bundle
import app.taltenor.CheckoutPresenter as TaltenorOrderSummaryPresenter
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName.*
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import dialogs2.AlertDialogFragment as BaseFragment
import app.config.ServiceType
import jobflow.JobFlowState
import app.quote6.OrderSummaryPresenter as CustomQuoteOrderSummaryPresenter
import app.di.factory.DisposableValueHolder
import app.fertilizing.flow.CheckoutPresenter as FertilizingOrderSummaryPresenter
import app.booking7.BookingFlow as GutterBookingFlow
import checkout3.OrderSummaryPresenter as GutterOrderSummaryPresenter
import booking2.BookingFlow as BookingFlowLeavz
import app.checkout.summary.OrderSummaryPresenter as LeavzOrderSummaryPresenter
import booking.BookingViewModel
import app.address2.CheckoutPresenter as MowzOrderSummaryPresenter
import booking2.BookingFlow as BookingFlowMulch
import app.checkout.summary.OrderSummaryPresenter as MulchOrderSummaryPresenter
import app.payments.summary.OrderSummaryFragment
import app.booking6.BookingFlow as PetWasteBookingFlow
import app.checkout.summary2.OrderSummaryPresenter as PetWasteOrderSummaryPresenter
import app.booking.BookingState
import app.torvodor.CheckoutPresenter as PowerWashingOrderSummaryPresenter
import app.quote5.QuoteFlow
import app.quote5.CustomQuoteResponse
import app.quote5.QuoteStep
import trimming.BookingFlow as TrimmingBookingFlow
import ui.CheckoutPresenter as TrimmingOrderSummaryPresenter
import app.view3.TrimmingNavigator
import com.valbenex.app.landscaping.acceptcustomquotev2.view.QuoteListFragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.functions.Consumer
import app.generated.AttrIds
import javax.inject.Inject

/**
 * Presenter responsible for accepting a custom quote
 */
class VelreRoPresenter @Inject constructor(
    private val mowzOrderSummaryPresenter: MowzOrderSummaryPresenter,
    private val leavzOrderSummaryPresenter: LeavzOrderSummaryPresenter,
    private val mulchOrderSummaryPresenter: MulchOrderSummaryPresenter,
    private val fertilizingOrderSummaryPresenter: FertilizingOrderSummaryPresenter,
    private val taltenorOrderSummaryPresenter: TaltenorOrderSummaryPresenter,
    private val powerWashingOrderSummaryPresenter: PowerWashingOrderSummaryPresenter,
    private val trimmingOrderSummaryPresenter: TrimmingOrderSummaryPresenter,
    private val customQuoteOrderSummaryPresenter: CustomQuoteOrderSummaryPresenter,
    private val gutterOrderSummaryPresenter: GutterOrderSummaryPresenter,
    private val petWasteOrderSummaryPresenter: PetWasteOrderSummaryPresenter,
    private val fireBaseEventsManager: FirebaseEventsManager,
    private val appsFlyerEventsManager: AppsFlyerTracker,
    private val jobRemoteRepo: JobRepository
) : DisposableValueHolder<TrimmingNavigator?>() {
    /**
     * Flow state shared by every method here. acceptQuote must set it before handleCompletion or
     * payNow runs, or the lateinit read throws. scheduledTime holds the service key, quoteId holds
     * the job id, jobType, message and amount come from acceptQuote and the selected quote, and
     * couponCode is filled in from the payment response.
     */
    lateinit var velreRoData: QuoteFlow

    /**
     * Handles the action for a given step of accepting a quote
     */
    private fun handleAction(currentAction: QuoteStep) {
        // Each step branch below assigns the screen to show. The shared tail at the end of the
        // method displays it and refreshes the step values on the view. All view calls use
        // `value?.`, so they are skipped when no view is attached.
        var fragment: BaseFragment? = null
        when (currentAction) {
            QuoteStep.ACCEPT -> {
                // The list fragment reports its own loading through the callback below, so any
                // earlier loading state is cleared first.
                value?.hideLoading()
                val quoteListFragment = QuoteListFragment()
                val bundle = Bundle()
                // The list screen gets the job id under "job_id". acceptQuote copied this id into
                // quoteId from its jobId argument.
                bundle.putString("job_id", velreRoData.quoteId)
                quoteListFragment.arguments = bundle
                // The list calls back with true or false. True publishes the accept event for the
                // service and then advances. False only shows progress. The flow therefore leaves
                // ACCEPT only from inside this callback.
                quoteListFragment.setLoadingCallback { aBoolean ->
                    if (aBoolean) {
                        // This local `it` is the service key, compared against fixed literals,
                        // with gutter matched through JobType.GUTTER.apiName. A key that matches
                        // no branch publishes no event, but the flow still advances below.
                        val it = velreRoData.scheduledTime
                        if ("mowz" == it) {
                            // Each event bundle adds "quotation_id" only when quoteId is non-null;
                            // otherwise the event carries an empty Bundle. The same pattern
                            // repeats for every event in this file.
                            EventBus.publish(
                                CustomEvent(EVENT_MOWZ_REVIEW_QUOTE_ACCEPT,
                                Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                            )
                        } else if ("leavz" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_LEAVZ_REVIEW_QUOTE_ACCEPT,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("mulch" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_MULCH_REVIEW_QUOTE_ACCEPT, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("taltenor" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_TALTENOR_REVIEW_QUOTE_ACCEPT, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("fertilizing" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_FERT_REVIEW_QUOTE_ACCEPT, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("petwaste" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_DOG_REVIEW_QUOTE_ACCEPT,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("daltemex" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_DALTEMEX_REVIEW_QUOTE_ACCEPT, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("trimming" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_TRIMMING_REVIEW_QUOTE_ACCEPT, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if ("customquote" == it) {
                            EventBus.publish(
                                CustomEvent(EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_ACCEPT,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                            )
                        } else if (JobType.GUTTER.apiName == it) {
                            EventBus.publish(
                                CustomEvent(
                                    EVENT_GUTTER_QUOTE_REVIEW_QUOTE_ACCEPT,
                                    Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } }
                                )
                            )
                        }
                        // The step returned by nextStep() is built by this same method, so that
                        // step's fragment setup and the shared tail run again from inside the list
                        // callback.
                        handleAction(velreRoData.nextStep())
                    } else {
                        value?.showProgress()
                    }
                }
                // Selecting a quote overwrites jobType with the response's address, message with
                // its scheduledTime, and amount with its addressId. A null response sets all three
                // to null. Without a click, amount keeps its earlier value and jobType keeps the
                // message passed to acceptQuote; payNow later sends amount as the job price.
                quoteListFragment.setItemClickCallback { quoteResponse: CustomQuoteResponse? ->
                    velreRoData.jobType = quoteResponse?.address
                    velreRoData.message = quoteResponse?.scheduledTime
                    velreRoData.amount = quoteResponse?.addressId
                }
                fragment = quoteListFragment
            }

            QuoteStep.PAYMENTSCREEN -> {
                // The view navigates back and shows the "PLACE ORDER" text before the summary
                // fragment is attached by the shared tail.
                value?.navigateBack()
                value?.showMessage("PLACE ORDER")
                // `fragment` is typed BaseFragment, so each branch casts it back to
                // OrderSummaryFragment to set its presenter. The cast succeeds because the
                // fragment was just created on this line.
                fragment = OrderSummaryFragment()
                // The branch is chosen by the service key. For an unmatched key, no event is
                // published and no presenter is set here, but the summary fragment is still shown.
                when (velreRoData.scheduledTime) {
                    "mowz" -> {
                        EventBus.publish(
                            CustomEvent(EVENT_MOWZ_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // Seed-once rule: the presenter's state is created and filled only when it
                        // is null. An existing state, such as one already holding a selected card,
                        // is kept as is when the flow returns to this step. mowz maps quoteId to
                        // notes, message to notes3 and jobType to serviceType.
                        if (mowzOrderSummaryPresenter.getMowzData() == null) {
                            mowzOrderSummaryPresenter.setMowzData(BookingViewModel())
                            mowzOrderSummaryPresenter.getMowzData()?.notes = velreRoData.quoteId
                            mowzOrderSummaryPresenter.getMowzData()?.notes3 = velreRoData.message
                            mowzOrderSummaryPresenter.getMowzData()?.serviceType = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = mowzOrderSummaryPresenter
                    }

                    "leavz" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_LEAVZ_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // Same seed-once rule. Leavz state takes quoteId as quotationId, message
                        // as couponCode and jobType as addressText.
                        if (leavzOrderSummaryPresenter.quotation == null) {
                            leavzOrderSummaryPresenter.quotation = BookingFlowLeavz()
                            leavzOrderSummaryPresenter.quotation?.quotationId = velreRoData.quoteId
                            leavzOrderSummaryPresenter.quotation?.couponCode = velreRoData.message
                            leavzOrderSummaryPresenter.quotation?.addressText = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = leavzOrderSummaryPresenter
                    }

                    "mulch" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_MULCH_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // Mulch seeds the same three fields as leavz: quotationId, couponCode and
                        // addressText.
                        if (mulchOrderSummaryPresenter.quotation == null) {
                            mulchOrderSummaryPresenter.quotation = BookingFlowMulch()
                            mulchOrderSummaryPresenter.quotation?.quotationId = velreRoData.quoteId
                            mulchOrderSummaryPresenter.quotation?.couponCode = velreRoData.message
                            mulchOrderSummaryPresenter.quotation?.addressText = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = mulchOrderSummaryPresenter
                    }

                    "taltenor" -> {
                        EventBus.publish(
                            CustomEvent(EVENT_TALTENOR_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        // Same seed-once rule. The taltenor state takes message as zipCode and
                        // jobType as schedule (the address line's fallback).
                        if (taltenorOrderSummaryPresenter.checkoutData == null) {
                            taltenorOrderSummaryPresenter.checkoutData = app.booking.lawnorder.LawnOrderViewModel()
                            taltenorOrderSummaryPresenter.checkoutData?.notes = velreRoData.quoteId
                            taltenorOrderSummaryPresenter.checkoutData?.zipCode = velreRoData.message
                            taltenorOrderSummaryPresenter.checkoutData?.schedule = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = taltenorOrderSummaryPresenter
                    }

                    "fertilizing" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_FERT_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        if (fertilizingOrderSummaryPresenter.flowState == null) {
                            // Fertilizing uses the same field mapping as taltenor: notes, zipCode
                            // and schedule.
                            fertilizingOrderSummaryPresenter.flowState = app.booking.quote.QuoteViewModel()
                            fertilizingOrderSummaryPresenter.flowState?.notes = velreRoData.quoteId
                            fertilizingOrderSummaryPresenter.flowState?.zipCode = velreRoData.message
                            fertilizingOrderSummaryPresenter.flowState?.schedule = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = fertilizingOrderSummaryPresenter
                    }

                    "daltemex" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_DALTEMEX_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        // Same seed-once rule. Here message goes to scheduledTime and jobType to
                        // serviceId (the address line's fallback).
                        if (powerWashingOrderSummaryPresenter.checkoutDetails == null) {
                            powerWashingOrderSummaryPresenter.checkoutDetails = BookingState()
                            powerWashingOrderSummaryPresenter.checkoutDetails?.notes = velreRoData.quoteId
                            powerWashingOrderSummaryPresenter.checkoutDetails?.scheduledTime = velreRoData.message
                            powerWashingOrderSummaryPresenter.checkoutDetails?.serviceId = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = powerWashingOrderSummaryPresenter
                    }

                    "trimming" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_TRIMMING_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        if (trimmingOrderSummaryPresenter.session == null) {
                            // Trimming session takes message as scheduleTime and jobType as
                            // gateSize, after the quote id.
                            trimmingOrderSummaryPresenter.session = TrimmingBookingFlow()
                            trimmingOrderSummaryPresenter.session?.quotationId = velreRoData.quoteId
                            trimmingOrderSummaryPresenter.session?.scheduleTime = velreRoData.message
                            trimmingOrderSummaryPresenter.session?.gateSize = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = trimmingOrderSummaryPresenter
                    }

                    "petwaste" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_DOG_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (petWasteOrderSummaryPresenter.cart == null) {
                            petWasteOrderSummaryPresenter.cart = PetWasteBookingFlow()
                            petWasteOrderSummaryPresenter.cart?.quotationId = velreRoData.quoteId
                            // This state holds no schedule text: the summary shows only the address.
                            petWasteOrderSummaryPresenter.cart?.description2 = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = petWasteOrderSummaryPresenter
                    }

                    "customquote" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_CUSTOM_QUOTE_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (customQuoteOrderSummaryPresenter.quoteData == null) {
                            // Custom quote state takes quoteId as notes, message as startDate and
                            // jobType as jobTitle.
                            customQuoteOrderSummaryPresenter.quoteData = JobFlowState()
                            customQuoteOrderSummaryPresenter.quoteData?.notes = velreRoData.quoteId
                            customQuoteOrderSummaryPresenter.quoteData?.startDate = velreRoData.message
                            customQuoteOrderSummaryPresenter.quoteData?.jobTitle = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = customQuoteOrderSummaryPresenter
                    }

                    "gutter" -> {
                        // This branch matches the literal "gutter" and publishes
                        // EVENT_GUTTER_ORDER.
                        EventBus.publish(
                            CustomEvent( EVENT_GUTTER_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (gutterOrderSummaryPresenter.state == null) {
                            // The gutter state takes message as scheduledTime and jobType as
                            // priceLabel.
                            gutterOrderSummaryPresenter.state = GutterBookingFlow()
                            gutterOrderSummaryPresenter.state?.quotationId = velreRoData.quoteId
                            gutterOrderSummaryPresenter.state?.scheduledTime = velreRoData.message
                            gutterOrderSummaryPresenter.state?.priceLabel = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = gutterOrderSummaryPresenter
                    }
                }
            }

            QuoteStep.SUCCESS -> {
                // Publishes the success event for the service key. With no else branch, an
                // unmatched key publishes nothing, but the success screen below is still built.
                when {
                    "mowz" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent( EVENT_MOWZ_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }

                    "leavz" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_LEAVZ_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }

                    "mulch" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent( EVENT_MULCH_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "taltenor" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent( EVENT_TALTENOR_PLACE_ORDER_SUCCESS, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "fertilizing" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_FERT_PLACE_ORDER_SUCCESS, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "daltemex" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent( EVENT_DALTEMEX_PLACE_ORDER_SUCCESS, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "trimming" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent( EVENT_TRIMMING_ORDER_SUCCESS, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "customquote" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_CUSTOM_QUOTE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                    "petwaste" == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_DOG_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                    }
                    // Gutter is matched here by ServiceType.Gutter.name, not by a string literal.
                    ServiceType.Gutter.name == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_GUTTER_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                }
                // A pending loading indicator is cleared before the success screen replaces the
                // summary.
                value?.hideLoading()
                val referralSuccessFragment = ReferralSuccessFragment()
                // couponCode was set by submitPayment's doOnNext from the response details before
                // this step was reached. On any other path it holds whatever the flow already had.
                referralSuccessFragment.setCouponCode(velreRoData.couponCode)
                // The success screen gets the flow's current jobType. After a quote was selected,
                // this is that quote's address value.
                referralSuccessFragment.jobType = velreRoData.jobType
                fragment = referralSuccessFragment
            }
        }
        // The fragment is shown only when a branch assigned one. It uses the AttrIds.enterAnim
        // enter animation and the platform slide_out_right exit animation.
        fragment?.let { value?.showFragment(it, AttrIds.enterAnim, android.R.anim.slide_out_right) }
        // The view gets the total step count. For example, a flow with three steps passes 3.
        value?.showError(velreRoData.steps.size)
        // The title value is the current step index plus two. For example, stepIndex 0 passes 2
        // and stepIndex 1 passes 3.
        value?.setTitle(velreRoData.stepIndex + 2)
    }

    /**
     * Handle's the payment of a custom quote
     */
    private fun submitPayment(mowzCardId: String?, jobId: String, message: String?, jobPrice: String?) {
        // A null, empty or whitespace-only card id calls showLoading and returns. No job is
        // created and the step does not change.
        if (mowzCardId.isNullOrBlank()) {
            value?.showLoading()
            return
        }
        // Precondition: scheduledTime must be non-null, or `!!` throws here. acceptQuote sets it
        // from its jobType argument.
        val jobTypeData = velreRoData.scheduledTime!!
        // createJob receives jobId, message, jobPrice, the card id and the service key, in that
        // order. doOnNext stores the response details as couponCode before the success handler
        // runs, so the success screen built by nextStep can read them. The progress dialog opens
        // on subscribe, and doFinally hides progress after either success or error.
        jobRemoteRepo.createJob(jobId, message, jobPrice, mowzCardId, jobTypeData).doOnNext { payNowResponse  ->
            velreRoData.couponCode = payNowResponse.getDetails()
        }.doOnSubscribe { value?.showProgressDialog() }.doFinally { value?.hideProgress() }
            .subscribe({ payNowResponse  ->
                fireBaseEventsManager.logPurchase(payNowResponse.getPrice(), velreRoData.jobType, velreRoData.scheduledTime?:"")
                // Both trackers get the response price. Firebase also receives jobType, and both
                // get the service key, or "" when it is null.
                appsFlyerEventsManager.trackPurchase(payNowResponse.getPrice(), velreRoData.scheduledTime?:"")
                // After the purchase is logged, the flow moves to the step from nextStep(), which
                // builds that step's screen.
                handleAction(velreRoData.nextStep())
            }, Consumer<Throwable?> {
                // On failure the error is shown and the step stays the same, so payNow can be
                // called again with the same summary state.
                value?.showThrowable(it!!)
            })
    }

    /**
     * Handles the completion action flow
     */
    fun handleCompletion() {
        // Uses the flow's current step. Only the payment screen moves back, by rebuilding the step
        // returned by previousStep(). The other two steps only show a toast with code 0 or -1.
        when (velreRoData.currentStep) {
            QuoteStep.ACCEPT -> value?.showToast(0)
            QuoteStep.PAYMENTSCREEN -> handleAction(velreRoData.previousStep())
            QuoteStep.SUCCESS -> value?.showToast(-1)
        }
    }

    /**
     * Handles paying for the accepted quote with the selected card
     */
    fun payNow() {
        // Payment acts only on PAYMENTSCREEN; every other step ignores the call. Inside, a service
        // key with no branch also does nothing.
        when (velreRoData.currentStep) {
            QuoteStep.PAYMENTSCREEN -> when (velreRoData.scheduledTime) {
                "mowz" -> {
                    // The card id and description come from the state seeded for this service on
                    // the payment screen, and the price comes from velreRoData.amount. A missing
                    // state or card gives a null card id, which submitPayment turns into an early
                    // return.
                    val mowzCardId = mowzOrderSummaryPresenter.getMowzData()?.card?.id
                    val jobId = velreRoData.quoteId
                    val description = mowzOrderSummaryPresenter.getMowzData()?.description
                    val jobPrice = velreRoData.amount
                    // `jobId!!` throws when quoteId is null. This holds for every branch below,
                    // since each passes quoteId the same way.
                    submitPayment(mowzCardId, jobId!!, description, jobPrice)
                }

                "leavz" -> {
                    // Leavz reads card and description from its presenter's quotation. The
                    // structure matches the mowz branch.
                    val mowzCardId1 = leavzOrderSummaryPresenter.quotation?.card?.id
                    val jobId1 = velreRoData.quoteId
                    val description1 = leavzOrderSummaryPresenter.quotation?.description
                    val jobPrice1 = velreRoData.amount
                    submitPayment(mowzCardId1, jobId1!!, description1, jobPrice1)
                }

                "mulch" -> {
                    val mowzCardId1 = mulchOrderSummaryPresenter.quotation?.card?.id
                    val jobId1 = velreRoData.quoteId
                    val description1 = mulchOrderSummaryPresenter.quotation?.description
                    val jobPrice1 = velreRoData.amount
                    submitPayment(mowzCardId1, jobId1!!, description1, jobPrice1)
                }

                "fertilizing" -> {
                    // Fertilizing reads from flowState. The same pattern follows for taltenor,
                    // daltemex, trimming, petwaste and customquote, each from its own presenter's
                    // state.
                    val mowzCardId2 = fertilizingOrderSummaryPresenter.flowState?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = fertilizingOrderSummaryPresenter.flowState?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "taltenor" -> {
                    val mowzCardId2 = taltenorOrderSummaryPresenter.checkoutData?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = taltenorOrderSummaryPresenter.checkoutData?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "daltemex" -> {
                    val mowzCardId2 = powerWashingOrderSummaryPresenter.checkoutDetails?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = powerWashingOrderSummaryPresenter.checkoutDetails?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "trimming" -> {
                    val mowzCardId2 = trimmingOrderSummaryPresenter.session?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = trimmingOrderSummaryPresenter.session?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "petwaste" -> {
                    val mowzCardId2 = petWasteOrderSummaryPresenter.cart?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = petWasteOrderSummaryPresenter.cart?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "customquote" -> {
                    val mowzCardId2 = customQuoteOrderSummaryPresenter.quoteData?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = customQuoteOrderSummaryPresenter.quoteData?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                // In payNow, gutter is matched through JobType.GUTTER.apiName, the same comparison
                // the list callback uses for its event.
                JobType.GUTTER.apiName -> {
                    val mowzCardId2 = gutterOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = gutterOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }
            }
            else -> {}
        }
    }

    /**
     * Handles the process of accepting a custom quote
     */
    fun acceptQuote(jobId: String?, jobType: String?, message: String?, velreRoData: QuoteFlow) {
        // The flow object is stored first, so handleAction, payNow and handleCompletion all read
        // and write this same instance.
        this.velreRoData = velreRoData
        velreRoData.quoteId = jobId
        // The jobType argument becomes scheduledTime, which acts as the service key for every
        // branch in this class. For example, passing "mulch" routes payment through
        // mulchOrderSummaryPresenter.
        velreRoData.scheduledTime = jobType
        // The message argument is stored as jobType. It stays there until a quote is selected in
        // the list.
        velreRoData.jobType = message
        // Every acceptance starts at the ACCEPT step by showing the quote list for this job id.
        handleAction(QuoteStep.ACCEPT)
    }
}
