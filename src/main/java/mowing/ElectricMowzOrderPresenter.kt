/*
 * Step handler for the electric mowing booking. showPage builds the page for the current
 * BookingStep and wires its answer into mowzData or into fields of this class.
 * onAddressViewModelChanged, run by the action button, checks that answer and sends it to the
 * quote or the address. On success it asks mowzData for the next step and shows it. Steps not
 * handled here, and every call before the step list starts, go to ElmowQuotePresenter.
 */
package mowing

import address.AddressViewModel2
import addressupdate.AddressUpdateUseCase
import app.api.job.QuoteRepository
import app.booking5.BookingStep
import app.checkout3.CheckoutPresenter
import app.checkout3.ElmowQuotePresenter
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.AnimIds
import app.jobs2.JobScheduleRepository
import app.mulch.options.SimpleOptionItem
import app.options.BodyRequestFetcher
import app.options.LengthOptions
import app.options.YesNoBooleanOptions
import app.planlist.PlanItem
import app.prefs.UserPrefs
import app.pricing.ElmowPlanSource
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.textinput.TextInputFragment
import androidx.fragment.app.Fragment
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.electricmowz.view.ReferralFragment
import io.reactivex.Observable
import melrorix.LawnSizeRepository
import property.PropertyDetailsLoader
import javax.inject.Inject

/**
 * Runs the electric mowing (elmow) booking funnel of ElectricMowzActivity, in the way MowzOrderPresenter runs the
 * mowing one: ElmowQuotePresenter takes the address, loads its property details and quote, and places the order;
 * this shows the other steps of the flow state (lawn size, schedule, grass length, plan, notes, the pets, sprinkler
 * and fence questions, card) and on the action button checks the step's answer, saves it to the quote or the
 * address, and moves on only when that succeeds.
 */
class ElectricMowzOrderPresenter @Inject constructor(
    private val remoteRepo: QuoteRepository,
    getAddressInfo: PropertyDetailsLoader,
    private val preferences: UserPrefs,
    orderSummaryPresenter: CheckoutPresenter,
    private val updateAddress: AddressUpdateUseCase
) : ElmowQuotePresenter(remoteRepo, getAddressInfo, preferences, orderSummaryPresenter) {

    /**
     * Answer of the schedule step, held here instead of in mowzData. It stays null until a date is
     * picked, and a null value blocks Next.
     */
    private var scheduleDate: String? = null
    /**
     * Null means unanswered and stops Next. The current value is handed to the yes/no options
     * whenever the page is rebuilt.
     */
    private var hasPets: Boolean? = null
    private var hasSprinkler: Boolean? = null

    override fun onAddressViewModelChanged(addressViewModel: AddressViewModel2) {
        // Before the step list starts (negative index), the base presenter handles the action.
        if (mowzData.stepIndex < 0) return super.onAddressViewModelChanged(addressViewModel)
        when (mowzData.getCurrentStep()) {
            BookingStep.ADDRESS_LAWN_SIZE -> {
                // A missing answer shows an error and returns without any request.
                val size = mowzData.lawnSize ?: return missing("Please select lawn size to proceed!")
                // The address keeps the lawn size; the quote made after it is priced by it.
                disposables.add(updateAddress.updateAddress(mowzData.address?.id ?: "", AddressResponse(duration = size.toInt()))
                    .flatMap {
                        val request = hashMapOf<String, Any?>("addressId" to mowzData.address?.id, "jobType" to "elmow")
                        // An existing quotation is updated with the address and job type; without
                        // one, a quote is created. The response goes to ResponseApplier and
                        // ErrorHandler, not to submit, so nextStep is not called here.
                        mowzData.quotationId?.let { id -> remoteRepo.updateQuote(id, request) }
                            ?: remoteRepo.createQuoteFromMap(request)
                    }
                    .progress()
                    .subscribe(ElmowQuotePresenter.ResponseApplier(mowzData, this), ElmowQuotePresenter.ErrorHandler(mowzData, this)))
            }
            BookingStep.SCHEDULE -> {
                val date = scheduleDate ?: return missing("Please select schedule to Proceed!")
                submit(remoteRepo.updateQuote(mowzData.quotationId ?: "", hashMapOf("scheduledTime" to date)))
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> {
                val length = mowzData.grassLength ?: return missing("Please select grass length to Proceed!")
                submit(remoteRepo.updateQuote(mowzData.quotationId ?: "", hashMapOf("grassLength" to length)))
            }
            BookingStep.PRICE, BookingStep.CHOOSE_PLAN -> {
                val plan = mowzData.selectedPlan ?: return missing("Please select a plan to Proceed!")
                // plan.id is sent as a number, so "12" becomes 12. PRICE and CHOOSE_PLAN both save
                // it this way.
                submit(remoteRepo.updateQuote(mowzData.quotationId ?: "", hashMapOf("planId" to plan.id.toInt())))
            }
            // The only step with no required answer; a null note is saved as empty text.
            BookingStep.NOTES ->
                submit(remoteRepo.updateQuote(mowzData.quotationId ?: "", hashMapOf("jobNotes" to (mowzData.accessNote ?: ""))))
            BookingStep.ADDRESS_HAS_PETS -> {
                val pets = hasPets ?: return missing("Please select a option to Proceed!")
                submit(updateAddress.updateAddress(mowzData.address?.id ?: "", AddressResponse(hasPets = pets)))
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                val sprinkler = hasSprinkler ?: return missing("Please select a option to Proceed!")
                submit(updateAddress.updateAddress(mowzData.address?.id ?: "", AddressResponse(hasSprinkler = sprinkler)))
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                val fence = mowzData.hasGateSize ?: return missing("Please select a option to Proceed!")
                // A fence leads to the gate question, which saves the answer together with the gate code.
                mowzData.buildSteps()
                // Observable.just(Unit) emits at once, so a yes moves on with no request. The
                // fence is then saved with the gate code at ADDRESS_HAS_GATESIZE.
                if (fence) submit(Observable.just(Unit))
                else submit(updateAddress.updateAddress(mowzData.address?.id ?: "", AddressResponse(hasFence = false)))
            }
            // Saves hasFence = true together with whatever gate code was typed, which may be null.
            BookingStep.ADDRESS_HAS_GATESIZE ->
                submit(updateAddress.updateAddress(mowzData.address?.id ?: "", AddressResponse(hasFence = true, gateAccessCode = mowzData.gateCode)))
            // Next on the card form saves the card; its callback moves on.
            BookingStep.ADD_CARD -> view?.enableSubmit()
            else -> super.onAddressViewModelChanged(addressViewModel)
        }
    }

    override fun showPage(step: BookingStep) {
        // Each branch builds the page for its step. Branches that return early leave the page to
        // the base presenter.
        val fragment: Fragment = when (step) {
            BookingStep.ADDRESS_LAWN_SIZE -> SpinnerFragment.newInstance().apply {
                funnelWheelUIModel = SpinnerUiModel(StyledText("How big is your lawn ?"), StyledText("Give us your best guess."),
                    null, LawnSizeRepository(mowzData.address?.id ?: ""), null)
                // The spinner's value is kept as text, so 5000 becomes "5000"; the lawn size step
                // turns it back with toInt.
                onItemSelected = { mowzData.lawnSize = it.value.toString() }
            }
            BookingStep.SCHEDULE -> SpinnerFragment.newInstance().apply {
                // The date list is requested with the address id, the customer id and the job
                // type.
                val body = JobScheduleRepository.JobScheduleBody(mowzData.address?.id ?: "", preferences.customerId, "elmow")
                funnelWheelUIModel = SpinnerUiModel(StyledText("Request a date for service:"),
                    StyledText("Services are weather dependent."), null, BodyRequestFetcher(body), null)
                onItemSelected = { scheduleDate = it.text }
            }
            BookingStep.CHOOSE_GRASS_LENGTH -> options("Select your grass length", LengthOptions(mowzData.grassLength?.toInt())) {
                // A pick that is not a SimpleOptionItem, or no pick at all, stores "1".
                mowzData.grassLength = ((it as? SimpleOptionItem)?.simpleOption?.value ?: 1).toString()
            }
            BookingStep.PRICE -> options("How often should we mow?", ElmowPlanSource(mowzData)) {
                // A pick that is not a plan clears the plan, so Next then reports a missing plan.
                mowzData.selectedPlan = (it as? PlanItem)?.planData
            }
            BookingStep.NOTES -> TextInputFragment().apply {
                titleText = "Optional Add Note"
                headerText = mowzData.accessNote
                onTextChanged = { mowzData.accessNote = it }
            }
            BookingStep.ADDRESS_HAS_PETS -> options("Do you have pets in your yard ?", YesNoBooleanOptions(hasPets)) {
                // Only value 1 means yes. Any other pick, or none, stores false rather than null.
                hasPets = (it as? SimpleOptionItem)?.simpleOption?.value == 1
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> options("Do you have in-ground sprinklers?", YesNoBooleanOptions(hasSprinkler)) {
                hasSprinkler = (it as? SimpleOptionItem)?.simpleOption?.value == 1
            }
            BookingStep.ADDRESS_HAS_FENCE -> options("Do you have a fence?", YesNoBooleanOptions(mowzData.hasGateSize)) {
                mowzData.hasGateSize = (it as? SimpleOptionItem)?.simpleOption?.value == 1
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> TextInputFragment().apply {
                titleText = "Is there a fence code?"
                headerText = mowzData.gateCode
                onTextChanged = { mowzData.gateCode = it }
            }
            BookingStep.PAYEMENT, BookingStep.CUSTOM_JOB -> {
                // The order summary and the order read the quotation id from notes.
                mowzData.notes = mowzData.quotationId
                return super.showPage(step)
            }
            BookingStep.SUCCESS -> ReferralFragment().apply {
                // The success page has no action, so the next button is hidden.
                this@ElectricMowzOrderPresenter.view?.hideNextButton()
                heading = mowzData.address?.addressString
                messageText = "Your electric mowing order is placed."
                couponCode = mowzData.notes
            }
            else -> return super.showPage(step)
        }
        // Shared tail for every page built here: set the button text, set the title from the step
        // index, then swap in the page.
        view?.setButtonText("NEXT")
        view?.setTitleRes(mowzData.stepIndex)
        view?.replaceFragment(fragment, AnimIds.fade_in, android.R.anim.slide_out_right)
    }

    /** A one-column question whose first chosen item goes to [onChosen]. */
    private fun options(title: String, source: funnel.FunnelOptionDataSource, onChosen: (Any?) -> Unit) =
        FunnelOptionsFragment.newInstance().apply {
            // spanCount 1 lays the options out in one column.
            funnelOptionsUIModel = FunnelOptionsUIModel(StyledText(title), dataSource = source, spanCount = 1)
            // Only the first selected item counts; a null list passes null.
            onOptionsChanged = { list, _ -> onChosen(list?.firstOrNull()) }
        }

    private fun missing(message: String) {
        // The message is shown as an error with code -1, and no request is made.
        view?.showError(PMException(-1, message))
    }

    /**
     * showEmpty runs on subscribe and hideEmpty runs in doFinally, so the indicator clears after
     * success, error or disposal.
     */
    private fun <T> Observable<T>.progress() = doOnSubscribe { view?.showEmpty() }.doFinally { view?.hideEmpty() }

    /** Saves an answer, then shows the next step; a refused answer is shown and the step stays. */
    private fun submit(call: Observable<*>) {
        // Success moves to mowzData.nextStep(). An error is shown through showThrowable and the
        // current page stays. The subscription joins disposables, so it is dropped together with
        // the others.
        disposables.add(call.progress().subscribe({ showPage(mowzData.nextStep()) }, { view?.showThrowable(it) }))
    }
}
