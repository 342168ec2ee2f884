/*
 * Holds the state of one firewood order and walks the user through it. buildSteps fills steps from
 * the order's flags, and nextFragment and previousFragment move currentIndex through that list.
 * Each move builds a fresh Fragment for its step, seeded from fields such as address, selectedDate
 * and quotationId as they are at that moment, so values from earlier screens reach a later screen
 * only if they are set before it is created.
 */
package firewood.order

import androidx.fragment.app.Fragment
import app.config.ServiceType
import app.firewood.AddonsFragment
import app.firewood.AddressFragment2
import app.firewood.AmountFragment
import app.firewood.FirewoodAddCardFragment
import app.firewood.FirewoodOrderFragment
import app.firewood.FirewoodPriceFragment
import app.firewood.FirewoodScheduleFragment
import app.firewood.NotesFragment
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import order.OrderDetails
import wheel.WheelItem

class FirewoodOrderFlow: OrderDetails() {
    /**
     * Rebuilt wholly by buildSteps; removeAddCardStep is the only other place that changes it.
     */
    val steps = mutableListOf<BookingStep>()
    /**
     * -1 means no step is shown yet. Run buildSteps, then nextFragment, before currentStep or
     * previousFragment, or indexing throws.
     */
    var currentIndex = -1
        private set

    /**
     * Compared with each plan option id in FirewoodPlanSource.getSelectedIds to preselect the
     * chosen plan.
     */
    var selectedPlanId: Int? = null
    var orderNote: String? = null
    var promoCode: String? = null
    /**
     * Read only when buildSteps runs; changing it later leaves ADD_CARD in the list until
     * removeAddCardStep is called.
     */
    var hasSavedCard: Boolean = false
    var referralCode: String? = null
    var selectedDate: String? = null
    var selectedItems2: MutableList<Number?> = ArrayList()
    /** Photos of the delivery spot, uploaded once the order is placed. */
    var images: List<String>? = null

    // Get fragment instance for a given step
    private fun createFragment(step: BookingStep): Fragment {
        return when (step) {
            BookingStep.ADDRESS -> AddressFragment2().apply {
                title = ServiceType.Firewood.name
                arguments = createArguments("Enter your address")
            }
            // With no address, the schedule request is built with an empty address id; the
            // customer id is always empty here.
            BookingStep.SCHEDULE -> FirewoodScheduleFragment().apply {
                funnelWheelUIModel = (
                    SpinnerUiModel(
                        StyledText("Request a date for service:"),
                        StyledText("Services are weather dependent."),
                        selectedDate?.let { WheelItem(it) },
                        BodyRequestFetcher(
                            JobScheduleRepository.JobScheduleBody(
                                addressId = address?.id ?: "",
                                customerId = "",
                                serviceType = ServiceType.Firewood.name
                            )
                        ),
                        null
                    )
                )
            }
            BookingStep.HOW_MUCH_FIREWOOD -> AmountFragment()
            // A missing quotationId yields a QuoteFetcher built with an empty string.
            BookingStep.PRICE -> FirewoodPriceFragment().apply {
                setQuestionState(
                    QuestionState(
                        StyledText("Your price:"),
                        ServiceDetailsText(
                            StyledText("FULL SERVICE DETAILS > ", color = StringIds.linkFont, textSize = 14),
                            "https://order.company.example/firewood/service-details"
                        ),
                        footer = QuoteFetcher(quotationId ?: ""),
                        null,
                    )
                )
            }
            BookingStep.NOTES_PHOTOS -> NotesFragment()
            BookingStep.ORDER_SUMMURY -> FirewoodOrderFragment()
            // Notes, order note and address text are copied when the fragment is built, so later
            // edits to the flow don't reach it.
            BookingStep.SUCCESS -> ReferralSuccessFragment().apply {
                setNotes(notes)
                setOrderNote(orderNote)
                setAddressString(address?.addressString)
            }
            BookingStep.ADDON -> AddonsFragment()
            BookingStep.ADD_CARD -> FirewoodAddCardFragment()
        }
    }

    // Move to next step
    fun nextFragment(): Fragment {
        // Stops at the last step: from the final index it rebuilds that same step again. The first
        // call moves the index from -1 to 0.
        if (currentIndex + 1 < steps.size) currentIndex++
        return createFragment(steps[currentIndex])
    }

    // Move to previous step
    fun previousFragment(): Fragment {
        if (currentIndex > 0) currentIndex--
        return createFragment(steps[currentIndex])
    }

    // Get current step enum
    val currentStep: BookingStep get() = steps[currentIndex]

    // Build steps dynamically
    fun buildSteps() {
        steps.clear()
        steps.add(BookingStep.ADDRESS)
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.HOW_MUCH_FIREWOOD)
        steps.add(BookingStep.PRICE)
        // ADDON is added only when confirmed is exactly true. With confirmed true and no saved
        // card there are 9 steps; with confirmed not true and a saved card there are 7.
        if(confirmed == true) steps.add(BookingStep.ADDON)
        steps.add(BookingStep.NOTES_PHOTOS)
        if (!hasSavedCard) steps.add(BookingStep.ADD_CARD)
        steps.add(BookingStep.ORDER_SUMMURY)
        steps.add(BookingStep.SUCCESS)
    }

    fun removeAddCardStep(){
        steps.removeAll { bookingStep -> bookingStep == BookingStep.ADD_CARD }
        // The index always drops by one. Standing on ADD_CARD at index 6 of 9, ORDER_SUMMURY
        // shifts to 6 and the index becomes 5, so the next nextFragment shows the summary.
        currentIndex -= 1
    }

    fun setAddress2(addressResponse: AddressResponse?){
        // Equal ids, including both null, return early and keep the saved landscapingOptions; a
        // different address clears them before it is stored.
        if(this.address?.id == addressResponse?.id) return
        this.landscapingOptions = null // clear saved options
        this.address = addressResponse
    }

}
