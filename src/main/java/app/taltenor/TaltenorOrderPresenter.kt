package app.taltenor

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.addcard.AddCardFragment2
import app.api.job.JobRepository
import app.booking.lawnorder.LawnOrderStep
import app.booking.lawnorder.LawnOrderViewModel
import address.AddressPickerFragment
import address.AddressViewModel2
import app.di.factory.DisposableValueHolder
import app.generated.AnimIds
import app.launcher.ActivityNavigator
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import property.PropertyDetailsLoader
import javax.inject.Inject
import com.valbenex.app.error.PMException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import eu.davidea.flexibleadapter.items.IFlexible
import propertyform.PropertyDetail
import quote.AddressInput

/**
 * Drives the taltenor booking funnel of TaltenorActivity: loads the address's property details and
 * quote, then shows one page per LawnOrderStep of the order state.
 */
class TaltenorOrderPresenter @Inject constructor(
    private val jobRemoteRepo: JobRepository,
    private val getAddressInfo: PropertyDetailsLoader,
    private val orderSummaryPresenter: CheckoutPresenter,
    private val preferences: UserPrefs
) : DisposableValueHolder<ActivityNavigator>() {

    /** The screen's order state; set by initWithAddress before any other call. */
    lateinit var taltenorData: LawnOrderViewModel

    fun getJobRemoteRepo(): JobRepository = jobRemoteRepo

    /**
     * Starts the flow: with an address already known its quote is loaded, otherwise the first step
     * (the address picker) is shown.
     */
    fun initWithAddress(state: LawnOrderViewModel, addressViewModel: AddressViewModel2) {
        taltenorData = state
        if (state.address != null) {
            loadQuote(addressViewModel)
        } else {
            state.buildSteps()
            showPage(state.nextStep())
        }
    }

    /**
     * The action button: on the address step (or before any step) the chosen address's quote is
     * loaded, on the card step the typed card is submitted (its callback advances), on the payment
     * step the order is placed; on any other step the flow advances.
     */
    fun onProceed(addressViewModel: AddressViewModel2) {
        if (taltenorData.stepIndex >= 0 && taltenorData.currentStep != LawnOrderStep.CHOOSE_ADDRESS) {
            if (taltenorData.currentStep == LawnOrderStep.PAYMENT) placeOrder()
            else if (taltenorData.currentStep == LawnOrderStep.ADD_CARD) view?.clearSelection()
            else showPage(taltenorData.nextStep())
            return
        }
        loadQuote(addressViewModel)
    }

    /**
     * Creates the job from the quote. A signed-out user is sent to sign in first (the view's
     * showLoading); a paid order without a card asks for one (hideLoading). A custom job is sent
     * without card and coupon. Success shows the next step.
     */
    private fun placeOrder() {
        if (preferences.sessionToken.isBlank()) {
            view?.showLoading()
            return
        }
        val customJob = taltenorData.currentStep == LawnOrderStep.CUSTOM_JOB
        val cardId = taltenorData.card?.id
        if (!customJob && cardId.isNullOrBlank()) {
            view?.hideLoading()
            return
        }
        val quoteId = taltenorData.notes
        if (quoteId == null) {
            view?.showError(PMException(-1, "No quote found for this order"))
            return
        }
        disposables.add(
            jobRemoteRepo.createJob(
                quoteId,
                if (customJob) null else taltenorData.description,
                taltenorData.address?.id,
                if (customJob) null else cardId,
                "taltenor"
            )
                .doOnSubscribe { view?.showEmpty() }
                .doFinally { view?.hideEmpty() }
                .subscribe({
                    taltenorData.code = it.getDetails()
                    showPage(taltenorData.nextStep())
                }, { view?.showThrowable(it) })
        )
    }

    private fun loadQuote(addressViewModel: AddressViewModel2) {
        val address = addressViewModel.mutableAddressLiveData.value ?: taltenorData.address
        if (address == null) {
            view?.showError(PMException(-1, "Please select address to Proceed!"))
            return
        }
        taltenorData.selectAddress(address)
        disposables.add(
            getAddressInfo.fetchPropertyDetails(address.id ?: "")
                .flatMap(JobRequestMapper(taltenorData, this, addressViewModel))
                // The quote id is kept in notes, where the order summary reads it; the empty id of
                // the no-quote reply is not stored.
                .doOnNext { if (it.id.isNotEmpty()) taltenorData.notes = it.id }
                .doOnSubscribe { view?.showEmpty() }
                .doFinally { view?.hideEmpty() }
                .subscribe(ApplyJobResultConsumer(taltenorData, this), JobErrorHandler(taltenorData, this))
        )
    }

    /**
     * Back: closes the screen on the first step and after success (then with RESULT_OK);
     * otherwise shows the previous step.
     */
    fun handleStateAction() {
        when {
            taltenorData.stepIndex >= 0 && taltenorData.currentStep == LawnOrderStep.SUCCESS ->
                view?.closeActivity(Intent(), Activity.RESULT_OK)
            taltenorData.stepIndex <= 0 -> view?.closeActivity(null)
            else -> showPage(taltenorData.previousStep())
        }
    }

    /**
     * Shows the page of the given step and moves the progress bar to it. Steps this funnel has no
     * page for are passed over.
     */
    fun showPage(step: LawnOrderStep) {
        view?.setButtonText("NEXT")
        val fragment: Fragment = when (step) {
            LawnOrderStep.CHOOSE_ADDRESS -> AddressPickerFragment().also { picker ->
                picker.title = "taltenor"
                picker.arguments = picker.createArguments("Enter your address")
            }
            LawnOrderStep.ADD_CARD -> AddCardFragment2().apply {
                // A saved card removes the card step, so the next step is the payment.
                setCardCallback { card ->
                    taltenorData.card = card
                    showPage(taltenorData.nextStep())
                    if (card != null) taltenorData.removeCardStep()
                }
            }
            LawnOrderStep.PAYMENT -> {
                view?.setButtonText("PLACE ORDER")
                orderSummaryPresenter.checkoutData = taltenorData
                OrderSummaryFragment().apply { presenter = orderSummaryPresenter }
            }
            LawnOrderStep.SUCCESS -> ReferralSuccessFragment().apply {
                this@TaltenorOrderPresenter.view?.hideNextButton()
                setQuoteId(taltenorData.notes)
                setOrderSummary(taltenorData.code)
                setAddressText(taltenorData.address?.addressString)
            }
            // The custom-quote request has nothing to fill in: it is sent when the flow gets here.
            LawnOrderStep.CUSTOM_JOB -> {
                placeOrder()
                return
            }
            else -> {
                showPage(taltenorData.nextStep())
                return
            }
        }
        view?.setTitleRes(taltenorData.stepIndex)
        view?.replaceFragment(fragment, AnimIds.fade_in, android.R.anim.slide_out_right)
    }

    /**
     * Sets the phone, rebuilds the steps and stores the schedule, then shows the next step. An
     * empty schedule is stored as null.
     */
    class ApplyJobResultConsumer(private val lawnOrder: LawnOrderViewModel, private val
    presenter: TaltenorOrderPresenter) : (AddressInput) -> Unit {

        override fun invoke(result: AddressInput) {
            lawnOrder.phone = result.scheduleTime
            lawnOrder.buildSteps()
            lawnOrder.schedule = if(result.notes.isEmpty()) null else result.notes
            presenter.showPage(lawnOrder.nextStep())
        }

    }

    /**
     * Each of these handlers discards its error, so a failure passed to one reaches neither the
     * view nor any log.
     */
    object SilentUpdateErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentDeleteErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentLoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentSaveErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentSubmitErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentCardErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentAddressErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object SilentRefreshErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    /**
     * No-op consumers for ignored results and flag changes.
     */
    object IgnoreResultConsumer : (Unit) -> Unit {
        override fun invoke(p1: Unit) {}
    }

    object IgnoreFlagConsumer : (IFlexible<*>, Boolean) -> Unit {
        override fun invoke(p1: IFlexible<*>, p2: Boolean) {}
    }

    class JobErrorHandler(private val lawnOrder: LawnOrderViewModel, private val presenter:
    TaltenorOrderPresenter) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // The phone is cleared on every error, before branching.
            lawnOrder.phone = null
            // Error 4059 switches the order to a custom job and moves on.
            if(error is PMException && error.errorCode == 4059) {
                lawnOrder.customJob = true
                lawnOrder.buildSteps()
                presenter.showPage(lawnOrder.nextStep())
            } else if(error is PMException) {
                presenter.view?.showErrorWithRetry(error, RetryAction(presenter))
            } else {
                presenter.view?.showErrorWithRetry(PMException(-1), DismissAction(presenter))
            }
        }

        /**
         * RetryAction and DismissAction both finish the flow with null.
         */
        class RetryAction(val presenter: TaltenorOrderPresenter) : () -> Unit {
            override fun invoke() {
                presenter.view?.closeActivity(null)
            }

        }

        class DismissAction(val presenter: TaltenorOrderPresenter) : () -> Unit {
            override fun invoke() {
                presenter.view?.closeActivity(null)
            }

        }

    }

    class JobRequestMapper(private val lawnOrder: LawnOrderViewModel, private val presenter:
    TaltenorOrderPresenter, private val addressViewModel: AddressViewModel2) : (HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out AddressInput> {

        override fun invoke(input: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out AddressInput> {
            // Property details are stored before any quote decision is made.
            lawnOrder.landscapingOptions = input
            return if (lawnOrder.isQuoteRequired()) {
                val quoteId = lawnOrder.notes
                // Without a quote id, a new taltenor quote is created for the current address.
                // Otherwise the existing quote gets the address id.
                if (quoteId == null) {
                    val quoteInput = HashMap<String, Any?>()
                    quoteInput["address_id"] = addressViewModel.mutableAddressLiveData.value?.id ?: lawnOrder.address?.id
                    quoteInput["job_type"] = "taltenor"
                    presenter.getJobRemoteRepo().createQuote(quoteInput)
                } else {
                    val addressInput = HashMap<String, Any?>()
                    addressInput["address_id"] = addressViewModel.mutableAddressLiveData.value?.id ?: lawnOrder.address?.id
                    presenter.getJobRemoteRepo().updateQuote(lawnOrder.notes ?: "", addressInput)
                }
            } else {
                // With no quote required, the result has an empty schedule, which
                // ApplyJobResultConsumer stores as null.
                Observable.just(AddressInput("", 1))
            }
        }

    }
}
