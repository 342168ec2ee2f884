package app.velrero

import android.os.Bundle
import app.aerationsummary.TaltenorOrderSummaryPresenter
import app.analytics2.AppsFlyerTracker
import app.analytics3.CustomEvent
import app.analytics3.EventName.*
import app.analytics3.FirebaseEventsManager
import app.api.job.JobRepository
import app.base.BaseFragment
import app.config.ServiceType
import jobflow.JobFlowState
import app.customquotesummary.CustomQuoteOrderSummaryPresenter
import app.di.factory.DisposableValueHolder
import app.fertilizingsummary.FertilizingOrderSummaryPresenter
import app.gutterbooking.GutterBookingFlow
import app.guttersummary.GutterOrderSummaryPresenter
import app.leavzbooking.BookingFlowLeavz
import app.leavzsummary.LeavzOrderSummaryPresenter
import app.mowzbooking.BookingViewModel
import app.mowzsummary.MowzOrderSummaryPresenter
import app.mulchbooking.BookingFlowMulch
import app.mulchsummary.MulchOrderSummaryPresenter
import app.payments.summary.OrderSummaryFragment
import app.petwastebooking.PetWasteBookingFlow
import app.petwastesummary.PetWasteOrderSummaryPresenter
import app.booking2.BookingState
import app.powerwashsummary.PowerWashingOrderSummaryPresenter
import app.quote5.QuoteFlow
import app.quote5.CustomQuoteResponse
import app.quote5.QuoteStep
import app.trimmingbooking.TrimmingBookingFlow
import app.trimmingsummary.TrimmingOrderSummaryPresenter
import app.view3.TrimmingNavigator
import com.valbenex.app.landscaping.acceptcustomquotev2.view.QuoteListFragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.functions.Consumer
import app.generated.AttrIds

/**
 * Presenter responsible for accepting a custom quote
 */
class VelreRoPresenter(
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
     * Assigned by acceptQuote. Calling handleCompletion or payNow before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var velreRoData: QuoteFlow

    /**
     * Handles the action for a given step of accepting a quote
     */
    private fun handleAction(currentAction: QuoteStep) {
        var fragment: BaseFragment? = null
        when (currentAction) {
            QuoteStep.ACCEPT -> {
                value?.hideLoading()
                val quoteListFragment = QuoteListFragment()
                val bundle = Bundle()
                // The quote list is keyed by this id. A null quoteId is stored as a null "job_id"
                // argument.
                bundle.putString("job_id", velreRoData.quoteId)
                quoteListFragment.arguments = bundle
                // QuoteListFragment reports its loading state here. True tracks a per-service
                // accept event and then advances straight to the next step. False shows progress
                // and stays on this step.
                quoteListFragment.loadingCallback = { aBoolean ->
                    if (aBoolean) {
                        val it = velreRoData.scheduledTime
                        // quotation_id is put into the event only when quoteId is non-null. A
                        // scheduledTime outside the listed services tracks nothing but still
                        // advances below.
                        if ("mowz" == it) {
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
                        // The step returned by nextStep() is rendered by calling this method again
                        // from inside the callback.
                        handleAction(velreRoData.nextStep())
                    } else {
                        value?.showProgress()
                    }
                }
                // A click in the quote list overwrites jobType, message and amount from the
                // selected response's address, scheduledTime and addressId. The last click wins,
                // and amount is later sent as the job price in payNow.
                quoteListFragment.itemClickCallback = { quoteResponse: CustomQuoteResponse? ->
                    velreRoData.jobType = quoteResponse?.address
                    velreRoData.message = quoteResponse?.scheduledTime
                    velreRoData.amount = quoteResponse?.addressId
                }
                fragment = quoteListFragment
            }

            QuoteStep.PAYMENTSCREEN -> {
                value?.navigateBack()
                value?.showMessage("PLACE ORDER")
                // A new OrderSummaryFragment is built on every entry. The presenters are
                // constructor fields and are reused, so state seeded below survives between
                // entries.
                fragment = OrderSummaryFragment()
                // Picks the analytics event and summary presenter by scheduledTime. Any other
                // value tracks nothing and leaves the fragment without a presenter assigned by
                // this method.
                when (velreRoData.scheduledTime) {
                    "mowz" -> {
                        EventBus.publish(
                            CustomEvent(EVENT_MOWZ_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // The state is created and seeded only when absent. An existing one keeps
                        // its card and other fields instead of being reset, for example after
                        // handleCompletion stepped back and this step runs again.
                        if (mowzOrderSummaryPresenter.view == null) {
                            mowzOrderSummaryPresenter.view = BookingViewModel()
                            mowzOrderSummaryPresenter.view?.notes = velreRoData.quoteId
                            mowzOrderSummaryPresenter.view?.notes3 = velreRoData.message
                            mowzOrderSummaryPresenter.view?.serviceType = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = mowzOrderSummaryPresenter
                    }

                    "leavz" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_LEAVZ_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // Same seed-once rule as the mowz branch. quoteId, message and jobType go
                        // into this presenter's own fields.
                        if (leavzOrderSummaryPresenter.quotation == null) {
                            leavzOrderSummaryPresenter.quotation = BookingFlowLeavz()
                            leavzOrderSummaryPresenter.quotation?.notes = velreRoData.quoteId
                            leavzOrderSummaryPresenter.quotation?.couponCode = velreRoData.message
                            leavzOrderSummaryPresenter.quotation?.serviceId = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = leavzOrderSummaryPresenter
                    }

                    "mulch" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_MULCH_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (mulchOrderSummaryPresenter.quotation == null) {
                            mulchOrderSummaryPresenter.quotation = BookingFlowMulch()
                            mulchOrderSummaryPresenter.quotation?.notes = velreRoData.quoteId
                            mulchOrderSummaryPresenter.quotation?.couponCode = velreRoData.message
                            mulchOrderSummaryPresenter.quotation?.serviceId = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = mulchOrderSummaryPresenter
                    }

                    "taltenor" -> {
                        EventBus.publish(
                            CustomEvent(EVENT_TALTENOR_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        // Same seed-once rule. The taltenor state takes message as zipCode and
                        // jobType as serviceType.
                        if (taltenorOrderSummaryPresenter.state == null) {
                            taltenorOrderSummaryPresenter.state = app.booking.lawnorder.LawnOrderViewModel()
                            taltenorOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            taltenorOrderSummaryPresenter.state?.zipCode = velreRoData.message
                            taltenorOrderSummaryPresenter.state?.serviceType = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = taltenorOrderSummaryPresenter
                    }

                    "fertilizing" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_FERT_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        if (fertilizingOrderSummaryPresenter.state == null) {
                            fertilizingOrderSummaryPresenter.state = app.booking.quote.QuoteViewModel()
                            fertilizingOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            fertilizingOrderSummaryPresenter.state?.zipCode = velreRoData.message
                            fertilizingOrderSummaryPresenter.state?.serviceId = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = fertilizingOrderSummaryPresenter
                    }

                    "daltemex" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_DALTEMEX_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        // Same seed-once rule. Here message goes to serviceType and jobType to
                        // scheduleTime.
                        if (powerWashingOrderSummaryPresenter.state == null) {
                            powerWashingOrderSummaryPresenter.state = BookingState()
                            powerWashingOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            powerWashingOrderSummaryPresenter.state?.serviceType = velreRoData.message
                            powerWashingOrderSummaryPresenter.state?.scheduleTime = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = powerWashingOrderSummaryPresenter
                    }

                    "trimming" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_TRIMMING_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) } })
                        )
                        if (trimmingOrderSummaryPresenter.state == null) {
                            trimmingOrderSummaryPresenter.state = TrimmingBookingFlow()
                            trimmingOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            trimmingOrderSummaryPresenter.state?.serviceType = velreRoData.message
                            trimmingOrderSummaryPresenter.state?.gateSize = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = trimmingOrderSummaryPresenter
                    }

                    "petwaste" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_DOG_PLACE_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (petWasteOrderSummaryPresenter.state == null) {
                            petWasteOrderSummaryPresenter.state = PetWasteBookingFlow()
                            petWasteOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            petWasteOrderSummaryPresenter.state?.serviceType = velreRoData.message
                            petWasteOrderSummaryPresenter.state?.scheduleTime = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = petWasteOrderSummaryPresenter
                    }

                    "customquote" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_CUSTOM_QUOTE_PLACE_ORDER, Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        if (customQuoteOrderSummaryPresenter.state == null) {
                            customQuoteOrderSummaryPresenter.state = JobFlowState()
                            customQuoteOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            customQuoteOrderSummaryPresenter.state?.notes7 = velreRoData.message
                            customQuoteOrderSummaryPresenter.state?.serviceId = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = customQuoteOrderSummaryPresenter
                    }

                    "gutter" -> {
                        EventBus.publish(
                            CustomEvent( EVENT_GUTTER_ORDER,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                        // Same seed-once rule. The gutter state takes message as scheduledTime and
                        // jobType as priceLabel.
                        if (gutterOrderSummaryPresenter.state == null) {
                            gutterOrderSummaryPresenter.state = GutterBookingFlow()
                            gutterOrderSummaryPresenter.state?.notes = velreRoData.quoteId
                            gutterOrderSummaryPresenter.state?.scheduledTime = velreRoData.message
                            gutterOrderSummaryPresenter.state?.priceLabel = velreRoData.jobType
                        }
                        (fragment as OrderSummaryFragment).presenter = gutterOrderSummaryPresenter
                    }
                }
            }

            // The success event is chosen by scheduledTime, and any unlisted value tracks nothing.
            // The fragment is built for every value.
            QuoteStep.SUCCESS -> {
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
                    ServiceType.Gutter.name == velreRoData.scheduledTime -> {
                        EventBus.publish(
                            CustomEvent(EVENT_GUTTER_PLACE_ORDER_SUCCESS,Bundle().apply { velreRoData.quoteId?.let { putString("quotation_id", it) }})
                        )
                    }
                }
                value?.hideLoading()
                val referralSuccessFragment = ReferralSuccessFragment()
                // couponCode was filled from the payment response details in submitPayment's
                // doOnNext.
                referralSuccessFragment.couponCode = velreRoData.couponCode
                referralSuccessFragment.jobType = velreRoData.jobType
                fragment = referralSuccessFragment
            }
        }
        // Only steps that built a fragment replace the screen. The two updates below run after
        // every step regardless.
        fragment?.let { value?.showFragment(it, AttrIds.enterAnim, android.R.anim.slide_out_right) }
        value?.showError(velreRoData.steps.size)
        value?.title = velreRoData.stepIndex + 2
    }

    /**
     * Handle's the payment of a custom quote
     */
    private fun submitPayment(mowzCardId: String?, jobId: String, message: String?, jobPrice: String?) {
        // A missing or blank card id stops here. No job is created, and showLoading is called
        // instead.
        if (mowzCardId.isNullOrBlank()) {
            value?.showLoading()
            return
        }
        // scheduledTime must be non-null by this point. The !! throws NullPointerException
        // otherwise.
        val jobTypeData = velreRoData.scheduledTime!!
        // doOnNext runs before the subscriber's success handler, so couponCode already holds the
        // response details when handleAction moves on and a SUCCESS step hands it to
        // ReferralSuccessFragment. doOnSubscribe and doFinally pair the progress dialog, so it is
        // hidden after both success and error.
        jobRemoteRepo.createJob(jobId, message, jobPrice, mowzCardId, jobTypeData).doOnNext { payNowResponse  ->
            velreRoData.couponCode = payNowResponse.details
        }.doOnSubscribe { value?.showProgressDialog() }.doFinally { value?.hideProgress() }
            .subscribe({ payNowResponse  ->
                fireBaseEventsManager.logPurchase(payNowResponse.price, velreRoData.jobType, velreRoData.scheduledTime?:"")
                appsFlyerEventsManager.trackPurchase(payNowResponse.price, velreRoData.scheduledTime?:"")
                handleAction(velreRoData.nextStep())
            }, Consumer<Throwable?> {
                // A failed createJob is reported to the view, and the step does not advance,
                // because handleAction runs only on success.
                value?.showThrowable(it!!)
            })
    }

    /**
     * Handles the completion action flow
     */
    fun handleCompletion() {
        // On the payment step this goes back one step and re-enters handleAction with the previous
        // step. The other two steps only show a toast.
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
        // Only the payment step submits. On any other step this call does nothing.
        when (velreRoData.currentStep) {
            QuoteStep.PAYMENTSCREEN -> when (velreRoData.scheduledTime) {
                "mowz" -> {
                    // Card id and description come from the state seeded on the payment step. If
                    // that state or its card is null, submitPayment receives null and sends no
                    // request.
                    val mowzCardId = mowzOrderSummaryPresenter.view?.card?.id
                    val jobId = velreRoData.quoteId
                    val description = mowzOrderSummaryPresenter.view?.description
                    // amount holds whatever the quote list click copied from addressId. It stays
                    // null if no item was clicked.
                    val jobPrice = velreRoData.amount
                    // quoteId must be set by now. The !! throws NullPointerException if
                    // acceptQuote received a null jobId.
                    submitPayment(mowzCardId, jobId!!, description, jobPrice)
                }

                "leavz" -> {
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
                    val mowzCardId2 = fertilizingOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = fertilizingOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "taltenor" -> {
                    val mowzCardId2 = taltenorOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = taltenorOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "daltemex" -> {
                    val mowzCardId2 = powerWashingOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = powerWashingOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "trimming" -> {
                    val mowzCardId2 = trimmingOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = trimmingOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "petwaste" -> {
                    val mowzCardId2 = petWasteOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = petWasteOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

                "customquote" -> {
                    val mowzCardId2 = customQuoteOrderSummaryPresenter.state?.card?.id
                    val jobId2 = velreRoData.quoteId
                    val description2 = customQuoteOrderSummaryPresenter.state?.description
                    val jobPrice2 = velreRoData.amount
                    submitPayment(mowzCardId2, jobId2!!, description2, jobPrice2)
                }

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
        // Must be assigned first, because handleAction reads the lateinit property at once. The
        // caller's flow object is the same instance, so the three assignments below also change
        // what the caller holds.
        this.velreRoData = velreRoData
        velreRoData.quoteId = jobId
        velreRoData.scheduledTime = jobType
        velreRoData.jobType = message
        handleAction(QuoteStep.ACCEPT)
    }
}
