/*
 * Holds the answers gathered across a multi-step booking flow, on top of OrderDetails, together
 * with the ordered list of steps the flow walks through. resetSteps builds that list from the
 * current address and confirmation flag. It must run before nextFragment or previousFragment,
 * because those index into steps starting from currentIndex -1. Each navigation call moves the
 * index within bounds and builds a new fragment for the step it lands on, filling some fragments
 * from this state. toRequestMap packs a few fields into a map for a request.
 */
package app.booking

import androidx.fragment.app.Fragment
import app.config.ServiceType
import app.fragment.AddOnsFragment
import app.fragment.AddressFragment2
import app.fragment.NorriVoFragment2
import app.fragment.DrivewayDimensionsFragment
import app.fragment.NotesFragment
import app.fragment.OrderFragment
import app.fragment.PriceFragment2
import app.fragment.TorvoDorScheduleFragment
import app.fragment.SnowDepthFragment
import app.fragment.StakedFragment
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import app.order.confirmation.OrderSuccessFragment
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails
import wheel.WheelItem

class BookingState: OrderDetails() {
    private val planId: Int? = null
    var promoCode: String? = null
    var scheduledTime: String? = null
    var serviceId: String? = null
    var price: Int? = null
    var loading: Boolean = false

    // Only a different address resets the landscaping options.
    fun updateAddress(response: AddressResponse?) {
        // Ids are compared, not objects, so a new response with the same id is ignored and the
        // landscaping options survive. Two nulls also return early here.
        if (address?.id == response?.id) return
        landscapingOptions = null
        address = response
    }

    var serviceNote: String? = null
    var estimatedTime: Int? = null
    var contactName: String? = null
    var snowDepth: Int? = null
    /** Photo paths picked on the notes step; uploaded to the job once the order is placed. */
    var images: List<String>? = null
    /**
     * Starts as an empty list, not null; toRequestMap turns each entry into an Int and keeps null
     * entries as null.
     */
    var addonIds: List<Number?>? = arrayListOf()
    val steps: MutableList<BookingStep> = mutableListOf()
    /**
     * -1 means no step has been shown yet, and the first nextFragment moves it to 0. currentStep
     * throws while the index is -1.
     */
    var currentIndex = -1
        private set
    val currentStep: BookingStep get() = steps[currentIndex]
    var serviceDetails: String? = null
    var stakedAnswer: Boolean? = null
    var hasAddons: Boolean? = null

    // Asks for the driveway dimensions only when the address has no usable width or length.
    private fun addCarWideStep() {
        val currentAddress = address
        // A null address or a null width counts as 0. Either dimension above 1 is enough to skip
        // the step: width 0 and length 5 still skips it.
        if ((currentAddress?.drivewayWidth?.toInt() ?: 0) > 1) {
            return
        }

        if ((currentAddress?.drivewayLength?.toInt() ?: 0) > 1) {
            return
        }

        // Only an explicit false adds the step; a null address or a null flag adds nothing.
        if (currentAddress?.drivewayDimensionsUpdated == false) {
            steps += BookingStep.CAR_WIDE_PAGE
        }
    }

    /**
     * Every call builds a fresh fragment instance, so going back and forth recreates the screen
     * from the current state.
     */
    private fun createFragment(step: BookingStep): Fragment {
        return when (step) {
            BookingStep.ADDRESS -> AddressFragment2().apply {
                title = ServiceType.TorvoDor.name
                arguments = createArguments("Enter your address")
            }

            BookingStep.PRICE -> PriceFragment2().apply {
                val title = "Your price:"
                val serviceDetails =
                    ServiceDetailsText(StyledText("FULL SERVICE DETAILS > ", StringIds.linkColor, 14), "https://order-test.snowservice.example/torvodor/service-details", null)
                setQuestionState(
                    QuestionState(
                        StyledText(title),
                        serviceDetails,
                        QuoteFetcher(quotationId ?: ""),
                        null
                    )
                )
            }

            BookingStep.ADDONS -> AddOnsFragment()
            BookingStep.SCHEDULE -> TorvoDorScheduleFragment().apply {
                val subTitle = "Services are weather dependent."
                funnelWheelUIModel = (
                    SpinnerUiModel(
                        title = StyledText("Request a date for service:"),
                        subtitle = StyledText(subTitle),
                        selectedItem = scheduledTime?.let { WheelItem(it) },
                        dataSource = BodyRequestFetcher(
                            body = JobScheduleRepository.JobScheduleBody(
                                addressId = address?.id ?: "",
                                customerId = "",
                                serviceType = ServiceType.TorvoDor.name
                            )
                        ),
                        null
                    )
                )
            }

            BookingStep.SNOW_DEPTH -> SnowDepthFragment()
            BookingStep.NOTES_PHOTOS -> NotesFragment()
            BookingStep.DRIVEWAY_DETAILS -> NorriVoFragment2()
            BookingStep.DRIVEWAY_STAKED -> StakedFragment()
            BookingStep.CAR_WIDE_PAGE -> DrivewayDimensionsFragment()
            BookingStep.ORDER_SUMMARY -> OrderFragment()
            BookingStep.SUCCESS -> OrderSuccessFragment().apply {
                couponCode = quotationId
                orderId = address?.addressString
            }
        }
    }

    fun nextFragment(): Fragment {
        // At the last step the index stays put, and the same step's fragment is built again.
        if (currentIndex + 1 < steps.size) currentIndex++

        val step = steps[currentIndex]
        return createFragment(step)
    }

    fun previousFragment(): Fragment {
        // At the first step the index stays at 0, and ADDRESS is rebuilt. From -1 this still reads
        // steps[-1] and throws.
        if (currentIndex > 0) currentIndex--
        val step = steps[currentIndex]
        return createFragment(step)
    }

    /**
     * currentIndex follows the step it points at, so a CAR_WIDE_PAGE that no longer appears (the
     * dimensions were just saved) does not make the flow skip the step after the current one.
     */
    fun resetSteps() {
        // The current step is read before the list is cleared, so the index can be moved to the
        // same step in the rebuilt list.
        val current = steps.getOrNull(currentIndex)
        steps.clear()
        steps.add(BookingStep.ADDRESS)
        addCarWideStep()
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.SNOW_DEPTH)
        steps.add(BookingStep.PRICE)
        // ADDONS is added only when confirmed is exactly true; null counts as not confirmed.
        if (confirmed == true) steps.add(BookingStep.ADDONS)
        steps.add(BookingStep.NOTES_PHOTOS)
        steps.add(BookingStep.DRIVEWAY_DETAILS)
        steps.add(BookingStep.DRIVEWAY_STAKED)
        steps.add(BookingStep.ORDER_SUMMARY)
        steps.add(BookingStep.SUCCESS)
        // Example: the old list is ADDRESS, CAR_WIDE_PAGE, SCHEDULE with index 1. The rebuilt list
        // has no CAR_WIDE_PAGE, so indexOf gives -1 and the index becomes 0. The next call then
        // lands on SCHEDULE. If the current step was SCHEDULE at 2, it becomes 1. With no current
        // step, the index is left unchanged.
        if (current != null) currentIndex = steps.indexOf(current).takeIf { it >= 0 } ?: (currentIndex - 1)
    }

    /**
     * addon_ids is sent as Ints, or null when addonIds is null.
     */
    fun toRequestMap(): HashMap<String, Any?> = hashMapOf(
        "plan_id" to planId,
        "job_notes" to notes,
        "addon_ids" to addonIds?.map { it?.toInt() },
        "scheduled_time" to scheduledTime
    )
}
