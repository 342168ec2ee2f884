/*
 * Runs a three-step quote booking flow: project details and address, then a schedule step, then a
 * confirmation screen. start stores the QuoteRequest and opens the first step. onSubmit checks the
 * fields for the current step and moves on, and on the schedule step it sends the quote.
 * onBackPressed steps back or closes. currentPage is the state that onSubmit and onBackPressed
 * branch on, and only navigateTo changes it. For haul-away requests, each step also publishes its
 * own funnel event.
 */
package app.customquote.presenter

import android.content.Intent
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.landscaping.quote.HaulAwayQuoteFragment
import app.navigation.NavigationView
import app.prefs.UserPrefs
import app.quote2.BookingStep
import app.quote2.QuoteRequest
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.common.customquote.view.ConfirmFragment
import com.valbenex.app.landscaping.common.customquote.view.ProjectDetailsFragment
import errors.ErrorCode
import events.EventBus
import mulch.MulchQuoteRepository
import veltatra.MulchJobRepository
import javax.inject.Inject

class CustomQuotePresenter @Inject constructor(
    private val createLandScapingJob: MulchJobRepository,
    private val preferences: UserPrefs): DisposableValueHolder<NavigationView>() {

    private var customQuoteData: QuoteRequest? = null
    private var currentPage: BookingStep = BookingStep.CHOOSE_ADDRESS_PAGE

    /**
     * Fills the repository request by position from the stored quote data and leaves most slots
     * null; quoteType falls back to "customquote" when the request has none.
     */
    private fun submitQuote(amount: Double) {
        val request = MulchQuoteRepository.MulchQuoteRequest(
            preferences.customerId,
            customQuoteData?.address?.id,
            null,
            null,
            null,
            customQuoteData?.name,
            null,
            customQuoteData?.phone,
            null,
            customQuoteData?.quantity2,
            customQuoteData?.price,
            customQuoteData?.email,
            null,
            customQuoteData?.address4,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            customQuoteData?.notes4,
            null,
            null,
            null,
            null,
            null,
            customQuoteData?.quoteType?: "customquote"
        )
        // The amount, the address text and the selected items go to createJob separately from the
        // request object.
        val completable = createLandScapingJob.createJob(
            request,
            amount,
            customQuoteData?.address?.addressString,
            customQuoteData?.selectedItems)
        // Progress shows on subscribe and doFinally hides it after either success or error.
        // Success opens the confirmation step, and the view shows any error.
        completable.doOnSubscribe { value?.showProgress() }.doFinally { value?.hideProgress() }.subscribe (
            {
                navigateTo(BookingStep.ORDERSUCCESS_PAGE)
            }, { error:Throwable -> value?.showThrowable(error) }
        )
    }

    fun navigateTo(goToPage: BookingStep){
        // With no view attached, nothing runs, including the currentPage update, so the flow stays
        // on its old step.
        value?.let {
            it.openScreen(
                when(goToPage){
                    // Each branch records the new step, updates the button text or progress,
                    // optionally publishes a funnel event and yields the fragment to open.
                    BookingStep.CHOOSE_ADDRESS_PAGE -> {
                        currentPage = BookingStep.CHOOSE_ADDRESS_PAGE
                        value?.showButtonText("NEXT")
                        value?.updateProgress(1)
                        if (customQuoteData?.isHaulaway == true) EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_FUNNEL_1))
                        ProjectDetailsFragment()
                    }
                    BookingStep.SCHEDULE_PAGE ->{
                        value?.updateProgress(2)
                        currentPage = BookingStep.SCHEDULE_PAGE
                        value?.showButtonText("SUBMIT REQUEST FOR QUOTE")
                        if (customQuoteData?.isHaulaway == true) EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_FUNNEL_2))
                        HaulAwayQuoteFragment.FACTORY.newInstance()
                    }
                    BookingStep.ORDERSUCCESS_PAGE -> {
                        currentPage = BookingStep.ORDERSUCCESS_PAGE
                        // The confirmation step dismisses the step progress instead of advancing
                        // it.
                        value?.dismissStepProgress()
                        if (customQuoteData?.isHaulaway == true) EventBus.publish(BaseEvent(EventName.EVENT_HAULAWAY_FUNNEL_3))
                        ConfirmFragment()
                    }
                },
                AttrIds.enterAnim,android.R.anim.slide_out_right
            )
        }
    }

    fun onBackPressed() {
        when(currentPage) {
            // Back on the first step closes with no result. Back from the confirmation step closes
            // with an empty Intent. Back from the schedule step returns to the first step.
            BookingStep.CHOOSE_ADDRESS_PAGE -> value?.closeActivity()
            BookingStep.SCHEDULE_PAGE -> navigateTo(BookingStep.CHOOSE_ADDRESS_PAGE)
            BookingStep.ORDERSUCCESS_PAGE -> value?.closeActivity(Intent())
        }
    }

    /**
     * amount is only used on the schedule step, where it goes to submitQuote.
     */
    fun onSubmit(amount: Double) {
        when (currentPage) {
            BookingStep.CHOOSE_ADDRESS_PAGE -> {
                // The address check comes first. After it, haul-away requests need a phone plus at
                // least one selected item, and other requests need an email plus a phone. Example:
                // a non-haul-away request with email "a@b" and a blank phone shows "Text fields
                // are mandatory!" and stays on the first step.
                if (customQuoteData?.address == null) {
                    value?.showError(PMException(-1,"Please select address to Proceed!"))
                } else if (customQuoteData?.isHaulaway == true) {
                    // haul-away quotes need job details and photos
                    if (customQuoteData?.phone.isNullOrBlank() || customQuoteData?.selectedItems.isNullOrEmpty()) {
                        value?.showError(PMException(ErrorCode.ERROR_UNKNOWN.code,"For an accurate quote photos and job details are mandatory"))
                    } else {
                        navigateTo(BookingStep.SCHEDULE_PAGE)
                    }
                } else if (
                    customQuoteData?.email.isNullOrBlank() ||
                    customQuoteData?.phone.isNullOrBlank()) {
                    value?.showError(PMException(ErrorCode.ERROR_UNKNOWN.code,"Text fields are mandatory! "))
                } else {
                    navigateTo(BookingStep.SCHEDULE_PAGE)
                }
            }
            BookingStep.SCHEDULE_PAGE -> submitQuote(amount)
            // Submitting on the confirmation step does nothing.
            BookingStep.ORDERSUCCESS_PAGE -> {}
        }
    }

    /**
     * Must run before onSubmit. Without it customQuoteData is null and onSubmit only reports the
     * missing address.
     */
    fun start(job: QuoteRequest) {
        customQuoteData = job
        navigateTo(BookingStep.CHOOSE_ADDRESS_PAGE)
    }
}
