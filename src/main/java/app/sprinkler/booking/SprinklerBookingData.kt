/*
 * Holds the answers for one sprinkler booking and turns them into an ordered list of funnel steps,
 * each with its fragment. buildSteps fills steps based on hasDurationMow, confirmed and hasCard.
 * nextFragment and previousFragment then move currentStepIndex through that list and build a new
 * fragment for the step they reach. createFragment reads fields such as address, notes and
 * scheduleDate at the moment it is called. buildSteps must run before either navigation call, and
 * removeAddCardStep and updateAddress change state partway through the funnel.
 */
package app.sprinkler.booking

import app.config.ServiceType
import androidx.fragment.app.Fragment
import app.funnel.model.QuestionState
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import wheel.WheelItem
import java.util.ArrayList
import app.spinner.SpinnerUiModel
import app.funnel.sprinkler.AddCardFragment2
import app.funnel.sprinkler.AddOnsFragment
import app.funnel.sprinkler.JobNotesFragment
import app.funnel.sprinkler.LawnSizeFragment
import app.funnel.sprinkler.SealingFragment
import app.funnel.sprinkler.PriceFragment2
import app.funnel.sprinkler.ScheduleFragment2
import app.funnel.sprinkler.ServiceDetailsFragment
import app.funnel.sprinkler.SprinklerCountFragment
import app.jobs2.JobScheduleRepository
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import melrorix.LawnSizeRepository
import order.OrderDetails
import app.generated.StringIds

class SprinklerBookingData : OrderDetails() {

    var city: String? = null
    /**
     * When false, buildSteps adds an ADD_CARD step before the order summary.
     */
    var hasCard = false
    /**
     * PlanOptionSource compares this value with option ids to decide which plan is preselected.
     */
    var planId: Int? = null
    /**
     * Together with city, this builds the lawn-size wheel's preselected item; that item is null
     * when this is null.
     */
    var address5: String? = null
    var serviceDetails: String? = null
    var additionalInfo: String? = null
    var confirmationId: String? = null
    /** Lawn size value the size service preselected for this address; sent back with the user's choice. */
    var predictedLawnSize: Int? = null
    var couponCode: String? = null
    var jobNotes: String? = null
    var images: List<String>? = null

    /**
     * A known lawn size ("duration_mow") skips the lawn-size step, where the quote is otherwise
     * created, so the quote must be created at the address step.
     */
    val isQuoteRequired get() = hasDurationMow()

    /**
     * Starts at -1, so the first nextFragment call moves to step 0. Reading currentStep or calling
     * previousFragment before that reads steps[-1] and throws.
     */
    var currentStepIndex = -1
        private set

    val currentStep get() = steps[currentStepIndex]

    val steps = mutableListOf<SprinklerStep>()
    var quantities: MutableList<Number?> = ArrayList()

    /**
     * When set, this preselects the schedule wheel.
     */
    var scheduleDate: String? = null


    /**
     * Creates a new fragment on every call, filled from the booking's current fields.
     */
    private fun createFragment(step: SprinklerStep): Fragment {
        return when (step) {
            SprinklerStep.ADDON -> AddOnsFragment()
            SprinklerStep.ADDRESS -> ServiceDetailsFragment().apply {
                this.setServiceType(ServiceType.Sprinkler.name)
                arguments = createArguments("Enter your address")
            }
            SprinklerStep.SUCCESS -> ReferralSuccessFragment().apply {
                this.setConfirmationId(this@SprinklerBookingData.confirmationId)
                this.setAddressString(this@SprinklerBookingData.address?.addressString)
                this.setNotes(this@SprinklerBookingData.notes)
            }
            SprinklerStep.LAWN_SIZE -> LawnSizeFragment().apply {
                val title = StyledText("How big is your lawn ?")
                val subtitle = StyledText("Give us your best guess.")
                val wheelItem = address5?.let {
                    WheelItem(it, city)
                }
                // With no address id, the repository gets an empty string.
                val repository = LawnSizeRepository(address?.id.orEmpty())
                val spinnerUiModel = SpinnerUiModel(title, subtitle, wheelItem, repository, null)
                funnelWheelUIModel = spinnerUiModel
            }
            SprinklerStep.HOW_MANY_SPRINKLERS -> SprinklerCountFragment()
            SprinklerStep.NOTES_PHOTOS -> JobNotesFragment()
            SprinklerStep.ORDER_SUMMURY -> SealingFragment()
            SprinklerStep.SCHEDULE -> ScheduleFragment2().apply {
                val title = StyledText("Request a date for service:")
                val subtitle = StyledText("Services are weather dependent.")
                val wheelItem = scheduleDate?.let { WheelItem(it) }

                val jobScheduleBody = JobScheduleRepository.JobScheduleBody(
                    address?.id.orEmpty(),
                    "",
                    ServiceType.Sprinkler.name
                )
                val fetcher = BodyRequestFetcher(jobScheduleBody)
                val spinnerUiModel =
                    SpinnerUiModel(title, subtitle, wheelItem, fetcher, null)
                funnelWheelUIModel = spinnerUiModel
            }
            SprinklerStep.ADD_CARD -> AddCardFragment2()
            SprinklerStep.PRICE -> PriceFragment2().apply {
                val title = StyledText("Your price:")
                val serviceDetailsText = ServiceDetailsText(
                    StyledText("SERVICE DETAILS > ", StringIds.serviceDetailsLink, 14),
                    "https://order.service.example/sprinklerblowout/service-details"
                )
                // If notes is null, the quote request gets an empty string.
                val quoteFetcher = QuoteFetcher(this@SprinklerBookingData.notes ?: "")
                val spinnerUiModel =
                    QuestionState(title, serviceDetailsText, quoteFetcher, null)
                setQuestionState(spinnerUiModel)
            }
        }
    }

    fun nextFragment(): Fragment {
        // The index stops at the last step, so calling this again at SUCCESS returns a new SUCCESS
        // fragment. An empty steps list throws at the indexing below.
        if (currentStepIndex + 1 < steps.size) {
            currentStepIndex++
        }

        val step = steps[currentStepIndex]
        return createFragment(step)
    }

    fun previousFragment(): Fragment {
        // The index stops at 0, so going back from the first step rebuilds the ADDRESS fragment.
        if (currentStepIndex > 0) {
            currentStepIndex--
        }

        val step = steps[currentStepIndex]
        return createFragment(step)
    }

    /**
     * Rebuilds the list without resetting currentStepIndex. For example, with duration_mow known,
     * confirmed unset and no card, the order is ADDRESS, SCHEDULE, HOW_MANY_SPRINKLERS, PRICE,
     * NOTES_PHOTOS, ADD_CARD, ORDER_SUMMURY, SUCCESS: 8 steps.
     */
    fun buildSteps() {
        steps.clear()

        steps.add(SprinklerStep.ADDRESS)

        if (!hasDurationMow()) {
            steps.add(SprinklerStep.LAWN_SIZE)
        }

        steps.add(SprinklerStep.SCHEDULE)
        steps.add(SprinklerStep.HOW_MANY_SPRINKLERS)

        steps.add(SprinklerStep.PRICE)

        // The == true check treats a null confirmed the same as false.
        if (this.confirmed == true) {
            steps.add(SprinklerStep.ADDON)
        }

        steps.add(SprinklerStep.NOTES_PHOTOS)

        if (!hasCard) {
            steps.add(SprinklerStep.ADD_CARD)
        }
        steps.add(SprinklerStep.ORDER_SUMMURY)

        steps.add(SprinklerStep.SUCCESS)
    }

    fun removeAddCardStep() {
        steps.removeAll { it == SprinklerStep.ADD_CARD }
        // Called while on ADD_CARD, this keeps the next move correct. For example, at index 5 the
        // removal leaves 4, and nextFragment returns to 5, which is now ORDER_SUMMURY.
        currentStepIndex--
    }

    // Cached landscaping options are dropped only when the address actually changes.
    fun updateAddress(response: AddressResponse?) {
        // Matching ids, including both being null, leave the address and the cached options
        // unchanged.
        if (address?.id == response?.id) {
            return
        }
        landscapingOptions = null
        address = response
    }
}
