/*
 * Holds the answers of a booking funnel and turns them into an ordered list of steps, each shown
 * by a freshly built fragment. populateSteps fills steps from the current flags, and stepIndex
 * walks that list. nextFragment and previousFragment move the index within bounds and build the
 * fragment for the new position, while currentFragment rebuilds the one already shown. Fields set
 * by earlier screens, such as address, lawnId, customPrice, isPremium and notes, are read only
 * when a fragment is created, so they must be set before the step that shows them is reached.
 * populateSteps must run before any navigation, because stepIndex starts at -1.
 */
package app.booking6

import androidx.fragment.app.Fragment
import app.funnel.OrderAddCardFragment
import app.funnel.AddOnFragment2
import app.funnel.CustomPriceFragment
import app.funnel.DogCountFragment
import app.funnel.DogFenceFragment
import app.funnel.DogNotesFragment
import app.funnel.GateOpeningFragment
import app.funnel.GrassLengthFragment
import app.funnel.LawnSizeFragment
import app.funnel.MowFrequencyFragment
import app.funnel.PlaceOrderFragment
import app.funnel.PlanSelectionFragment
import app.funnel.PriceFragment2
import app.funnel.ScheduleFragment2
import app.funnel.ServiceDetailsFragment
import app.funnel.SprinklersFragment
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaData
import app.generated.StringIds
import app.jobs2.JobScheduleRepository
import melrorix.LawnSizeRepository
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.plans.PlanData
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import counter.Counter
import order.OrderDetails
import wheel.WheelItem

class BookingFlow : OrderDetails() {
    var selectedValue: Int? = null
    var scheduleSlots: PlanData? = null
    var isCustomQuote: Boolean = false //this means they need to get a quote for a price
    /**
     * Text shown on the CUSTOM step; when null, that step shows a default message about needing a
     * custom quote from the Pros.
     */
    var customPrice: String? = null
    /**
     * When true, populateSteps leaves out ADD_CARD but keeps ORDER_SUMMURY. This is separate from
     * hasSprinkler(), which decides whether the sprinkler question is asked.
     */
    var hasSprinklers: Boolean = false
    /**
     * Rebuilt from scratch by populateSteps; removeAddCard drops ADD_CARD from it.
     */
    var steps: MutableList<BookingStep> = mutableListOf()
    /**
     * -1 means no step is shown yet, and the first nextFragment moves it to 0. Reading currentStep
     * while it is still -1 throws IndexOutOfBoundsException.
     */
    var stepIndex = -1
    var addOnName: String? = null
    /**
     * Pre-selected as a WheelItem on the schedule wheel; null leaves nothing selected.
     */
    var lawnId: String? = null
    var showMowzSteps: Boolean = true // could be set false to skip mowz steps
    /**
     * Chooses the fragment for MOWZ_PLAN_SCREEN: MowFrequencyFragment when true,
     * PlanSelectionFragment otherwise.
     */
    var isPremium: Boolean = false
    var priceLabel: String? = null
    var planName: String? = null
    /**
     * When true, populateSteps skips MOWZ_PLAN_SCREEN and ends with CUSTOM instead of the card and
     * summary steps.
     */
    var customFlow: Boolean = false

    var fenceEnabled : Boolean? = null
    /**
     * Only an explicit true adds ADDRESS_HAS_GATESIZE; null and false both skip it.
     */
    var gateSizeEnabled : Boolean? = null
    var gateSizeLabel : String? = null
    var tags2 : MutableList<Number?> = mutableListOf(203)
    /** Id of the chosen grass-length option, sent as grass_length. */
    var priceId: Int? = null
    var jobNotes: String? = null
    /** Paths of the photos picked on the notes step, uploaded once the job is created. */
    var images: List<String>? = null
    var couponCode: String? = null
    /** False until the price step has been passed; set back to false whenever it is entered. */
    var isPriceStepDone: Boolean = false

    /** Keeps the created job's order details; the success step shows them as notes. */
    fun saveJobDetails(details: String?) {
        notes = details
    }

    fun updatePriceStepDone(done: Boolean) {
        isPriceStepDone = done
    }

    /** False until a card step has been passed. */
    var isCardStepDone: Boolean = false

    fun updateCardStepDone(done: Boolean) {
        isCardStepDone = done
    }

    /** Rebuilds the steps on entering the price step, so answers given so far are reflected. */
    fun onPriceStep() {
        populateSteps()
    }
    var serviceSelection: Counter? = null
    var notes2: String? = null
    var description2: String? = null

    val currentStep: BookingStep
        get() {
            return steps[stepIndex]
        }

    /**
     * Builds a new fragment on every call, so nothing from an earlier visit is reused and inputs
     * come from the current field values. The when covers every BookingStep, so each new step
     * constant needs a branch here. A missing address id or quotationId is passed on as an empty
     * string.
     */
    private fun createFragment(step: BookingStep): Fragment {
        return when (step) {
            BookingStep.ADDRESS -> {
                ServiceDetailsFragment()
            }
            BookingStep.LAWN_SIZE -> {
                val fragment = LawnSizeFragment()
                fragment.funnelWheelUIModel = (SpinnerUiModel(
                    title = StyledText("How big is your lawn ?"),
                    subtitle = StyledText("Give us your best guess."),
                    selectedItem = null,
                    dataSource = LawnSizeRepository(addressId = address?.id ?: ""),
                    null
                ))
                fragment
            }
            BookingStep.SCHEDULE -> {
                val fragment = ScheduleFragment2()
                fragment.funnelWheelUIModel = (SpinnerUiModel(
                    title = StyledText("Request a date for service:"),
                    subtitle = StyledText("Services are weather dependent."),
                    selectedItem = lawnId?.let { WheelItem(it) },
                    dataSource = BodyRequestFetcher(
                        JobScheduleRepository.JobScheduleBody(
                            address?.id ?: "",
                            "",
                            "petwaste"
                        )
                    ),
                    null
                ))
                fragment
            }
            BookingStep.HOW_MANY_DOGS -> {
                DogCountFragment()
            }
            BookingStep.ADDRESS_HAS_FENCE -> {
                DogFenceFragment()
            }
            BookingStep.ADDRESS_HAS_SPRINKLERS -> {
                SprinklersFragment()
            }
            BookingStep.ADDRESS_HAS_GATESIZE -> {
                GateOpeningFragment()
            }
            BookingStep.PRICE -> {
                val fragment = PriceFragment2()
                fragment.setQuestionState(QuestionState(
                    title = StyledText("Your price per service:"),
                    header = ServiceDetailsText(
                        serviceText =  StyledText("FULL SERVICE DETAILS > ", StringIds.colorLink, 14),
                        linkToWeb = "https://order.company.example/fertilization/service-details"
                    ),
                    footer = QuoteFetcher(quotationId ?: ""),
                    null
                ))
                fragment
            }
            BookingStep.NOTES_PHOTOS -> {
                DogNotesFragment()
            }
            BookingStep.CUSTOM -> {
                val fragment = CustomPriceFragment()
                fragment.setQuestionState(QuestionState(
                    title = StyledText("Price per service"),
                    header = ServiceDetailsText(
                        serviceText =  StyledText("FULL SERVICE DETAILS > ", StringIds.colorLink, 14),
                        linkToWeb = "https://order.company.example/fertilization/service-details"
                    ),
                    footer = null,
                    SelnoTiaData(
                        title = StyledText(text = customPrice ?: "Due to the number of dogs, we’ll need to get a custom quote from our Pros."),
                        arrayListOf()
                    )
                ))
                fragment
            }
            BookingStep.ORDER_SUMMURY -> PlaceOrderFragment()
            BookingStep.SUCCESS -> {
                val fragment = ReferralSuccessFragment()
                fragment.referralText = notes2
                fragment.extraText = address?.addressString
                // A custom quote shows no referral code; otherwise the saved notes are passed.
                fragment.referralCode = if (!isCustomQuote) notes else null
                fragment
            }
            BookingStep.ADD_CARD -> OrderAddCardFragment()
            BookingStep.MOWZ_GRASS_LENGTH -> GrassLengthFragment()
            BookingStep.MOWZ_PLAN_SCREEN -> if (isPremium) MowFrequencyFragment() else PlanSelectionFragment()
            BookingStep.MOWZ_ADD_ON_SCREEN -> AddOnFragment2()
        }
    }

    /**
     * Equal ids, including both being null, keep the current address and options. Any change of id
     * replaces the address and clears landscapingOptions, so options loaded for the old address
     * are not reused.
     */
    fun setAddress4(response: AddressResponse?) {
        when (address?.id == response?.id) {
            true -> Unit
            else -> {
                this.landscapingOptions = null
                this.address = response
            }
        }
    }

    fun nextFragment(): Fragment {
        // At the last step the index stays put and that step is rebuilt. For example, with 12
        // steps and stepIndex 11 it returns SUCCESS again. With an empty list the index stays -1
        // and the read throws, so populateSteps must run first.
        if (stepIndex + 1 < steps.size)
            ++stepIndex

        return createFragment(steps[stepIndex])
    }

    /** A fresh fragment for the step now shown; the index does not move. */
    fun currentFragment(): Fragment = createFragment(currentStep)

    fun previousFragment(): Fragment {
        // At index 0 the index stays, so going back from the first step rebuilds ADDRESS.
        if (stepIndex > 0)
            --stepIndex

        return createFragment(steps[stepIndex])
    }

    /**
     * Example: with every flag false, hasDurationMow() false, hasSprinkler() and
     * hasFenceGateSize() true, and gateSizeEnabled null, the result is ADDRESS, LAWN_SIZE,
     * SCHEDULE, HOW_MANY_DOGS, PRICE, MOWZ_GRASS_LENGTH, MOWZ_PLAN_SCREEN, MOWZ_ADD_ON_SCREEN,
     * NOTES_PHOTOS, ADD_CARD, ORDER_SUMMURY, SUCCESS. ADDRESS is always first and SUCCESS always
     * last.
     */
    fun populateSteps() {
        // stepIndex is not reset, so after a rebuild such as onPriceStep the index points at
        // whatever step now sits at that position.
        steps.clear()

        steps.add(BookingStep.ADDRESS)

        // When hasDurationMow() is true, the lawn-size step is left out and the address step
        // handles the quote instead (see requiresQuote).
        if (!hasDurationMow())
            steps.add(BookingStep.LAWN_SIZE)

        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.HOW_MANY_DOGS)

        // No price step for a custom quote
        if (!isCustomQuote) {
            steps.add(BookingStep.PRICE)
            if (showMowzSteps){
                steps.add(BookingStep.MOWZ_GRASS_LENGTH)
                if (!customFlow)
                    steps.add(BookingStep.MOWZ_PLAN_SCREEN)
                steps.add(BookingStep.MOWZ_ADD_ON_SCREEN)
            }
        }

        steps.add(BookingStep.NOTES_PHOTOS)
        if (!hasSprinkler())
            steps.add(BookingStep.ADDRESS_HAS_SPRINKLERS)
        if (!hasFenceGateSize())
            steps.add(BookingStep.ADDRESS_HAS_FENCE)

        if (gateSizeEnabled == true)
            steps.add(BookingStep.ADDRESS_HAS_GATESIZE)

        // custom quote flow does not include the order summary/add card steps
        if (!isCustomQuote && !customFlow) {
            if (!this.hasSprinklers)
                steps.add(BookingStep.ADD_CARD)
            steps.add(BookingStep.ORDER_SUMMURY)
        } else {
            steps.add(BookingStep.CUSTOM)
        }

        steps.add(BookingStep.SUCCESS)
    }

    /**
     * True when the address step must create or update the quote: with a known mow duration the
     * lawn-size step (which otherwise creates it) is skipped.
     */
    fun requiresQuote(): Boolean = hasDurationMow()

    fun removeAddCard() {
        steps.removeAll {
            it == BookingStep.ADD_CARD
        }
        // Decrementing keeps stepIndex on the same step when exactly one ADD_CARD before the
        // current position was removed.
        stepIndex--
    }

}
