/*
 * Holds the answers for a gutter-cleaning booking on top of OrderDetails, turns them into an
 * ordered list of steps, and builds the fragment for each step. Call buildSteps before nextStep or
 * previousStep, because both index into steps using currentStepIndex, which starts at -1. Every
 * navigation call creates a new fragment and fills it from the current field values. toRequestMap
 * gathers the chosen options into one request body.
 */
package app.booking7

import android.content.Context
import androidx.fragment.app.Fragment
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import app.config.ServiceType
import app.funnel.ui2.AddOnsFragment
import app.funnel.ui2.AddressOptionsFragment
import app.funnel.ui2.FenceQuestionFragment
import app.funnel.ui2.GateOpeningFragment
import app.funnel.ui2.GutterAddressFragment
import app.funnel.ui2.GutterOrderFragment
import app.funnel.ui2.NotesFragment
import app.funnel.ui2.PriceFragment2
import app.funnel.ui2.QuoteFragment
import app.funnel.ui2.ScheduleDateFragment
import app.funnel.ui2.SquareFeetFragment
import app.funnel.ui2.StoriesFragment
import app.selnotia.SelnoTiaData
import app.generated.StringIds
import io.reactivex.Observable
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.options.QuoteFetcher
import order.OrderDetails
import app.funnel.model.QuestionState
import app.spinner.SpinnerUiModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import wheel.WheelItem
import wheel.WheelItemSource

class BookingFlow : OrderDetails() {

    var priceEstimate: String? = null
    var confirmationText: String? = null
    var priceLabel: String? = null
    var notesText: String? = null
    /** Paths of the photos picked on the notes step, uploaded once the job or quote is created. */
    var optionalImages: List<String> = mutableListOf()
    var isLoaded = false

    /**
     * A value of -1 means no step has been shown yet. The first nextStep call moves it to 0.
     * Before that, currentStep throws IndexOutOfBoundsException.
     */
    private var currentStepIndex: Int = -1

    val steps = mutableListOf<BookingStep>()

    val currentStep: BookingStep get() = steps[currentStepIndex]

    val stepIndex: Int get() = currentStepIndex

    var serviceType: String? = null
    var hasGate: Boolean? = null
    var hasFence: Boolean? = null
    var sprinklerAnswer: Boolean? = null
    /** Whether the address has pets, from its property details; null while unanswered. */
    var pets: Boolean? = null

    var scheduledTime: String? = null

    /**
     * Elements may be any Number. toRequestMap truncates each one to Int.
     */
    var addonIds: List<Number?>? = mutableListOf()

    /**
     * The early return compares only ids. Two addresses whose ids are both null count as the same.
     * A different id replaces the address and clears the stored card.
     */
    fun updateAddress(address: AddressResponse?) {
        if (this.address?.id == address?.id) {
            return
        }

        this.card = null;
        this.address = address;
    }

    var storiesOption: WheelItem? = null

    var areaSizeOption: WheelItem? = null

    private fun createStepFragment(step: BookingStep): Fragment {
        return when (step) {
            BookingStep.ADDRESS -> GutterAddressFragment().apply {
                title = ServiceType.Melrorix.name
                arguments = createArguments("Where do you need gutter cleaning service?")
            }
            BookingStep.SCHEDULE -> {
                // The schedule wheel asks for dates for the current address id, or an empty id if
                // there is no address. It preselects scheduledTime if one was chosen.
                val model = SpinnerUiModel(
                    title = StyledText("Request a date for service:"),
                    subtitle = StyledText("Services are weather dependent."),
                    selectedItem = scheduledTime?.let { WheelItem(it) },
                    dataSource = JobScheduleRepository.JobScheduleBody(
                        address?.id ?: "",
                        "",
                        ServiceType.Melrorix.name
                    ).let { BodyRequestFetcher(it) },
                    null
                )

                ScheduleDateFragment().apply {
                    funnelWheelUIModel = model
                }
            }
            BookingStep.STORIES -> {
                // The model gets no wheel items, because EmptyStoriesSource emits an empty list.
                // Only a previously set storiesOption can appear as the selection.
                val model = SpinnerUiModel(
                    title = StyledText(""),
                    subtitle = null,
                    selectedItem = storiesOption,
                    dataSource = EmptyStoriesSource(),
                    null
                )

                StoriesFragment().apply {
                    funnelWheelUIModel = model
                }
            }
            BookingStep.AREA -> {
                // The area wheel works the same way: EmptyAreaSource supplies no items, and only
                // areaSizeOption can be preselected.
                val model = SpinnerUiModel(
                    title = StyledText(""),
                    subtitle = null,
                    selectedItem = areaSizeOption,
                    dataSource = EmptyAreaSource(),
                    null
                )

                SquareFeetFragment().apply {
                    funnelWheelUIModel = model
                }
            }
            BookingStep.PRICE -> {
                // The quote is fetched by quotationId. An empty id is passed when none is set.
                val model = QuestionState(
                    StyledText("Your price:"),
                    null,
                    QuoteFetcher(quotationId ?: ""),
                    null
                )

                PriceFragment2().apply {
                    setQuestionState(model)
                }
            }
            BookingStep.ADDON -> AddOnsFragment()
            BookingStep.NOTES_PHOTOS -> NotesFragment()
            BookingStep.ADDRESS_HAS_PETS_SPRINKLER -> AddressOptionsFragment()
            BookingStep.ADDRESS_HAS_GATESIZE -> GateOpeningFragment()
            BookingStep.ADDRESS_HAS_FENCE -> FenceQuestionFragment()
            BookingStep.ORDER_SUMMARY -> GutterOrderFragment()
            BookingStep.SUCCESS -> ReferralSuccessFragment().apply {
                // Notes are shown only for standard pricing. With custom pricing the referral text
                // is null.
                referralText = if (isCustomPricing) null else notes
                referralCode = confirmationText
                extraText = address?.addressString
            }
            BookingStep.CUSTOM_PRICE -> QuoteFragment().apply {
                // The custom-price screen shows fixed text and a service-details link. Nothing
                // here depends on the flow's state.
                val model = QuestionState(
                    StyledText("Your price per service:"),
                    ServiceDetailsText(
                        StyledText("FULL SERVICE DETAILS > ", StringIds.textColor, 14),
                        "https://order.gutterservice.example/fertilization/service-details"
                    ),
                    null,
                    SelnoTiaData(
                        StyledText("Due to the scope of your project, we’ll need to get a custom quote from our Pros."),
                        arrayListOf()
                    )
                )

                setQuestionState(model)
            }
        }
    }

    // Wheel sources that supply no items.
    class EmptyStoriesSource : WheelItemSource {
        /**
         * Observable.just emits one empty list and completes on the subscribing thread.
         */
        override fun loadItems(app: Context): Observable<List<WheelItem>> {
            return Observable.just(emptyList())
        }
    }

    class EmptyAreaSource : WheelItemSource {
        override fun loadItems(app: Context): Observable<List<WheelItem>> {
            return Observable.just(emptyList())
        }
    }

    /**
     * Stops at the last index. At the last step (SUCCESS, since buildSteps always adds it at the
     * end) each call returns a new fragment for that same step. With an empty list this throws,
     * because steps[0] does not exist.
     */
    fun nextStep(): Fragment {
        if (currentStepIndex + 1 < steps.size)
            currentStepIndex++
        val currentStep = steps[currentStepIndex]
        return createStepFragment(currentStep)
    }

    /**
     * Stops at 0. If called before any nextStep, the index is still -1 and steps[-1] throws.
     */
    fun previousStep(): Fragment {
        if (currentStepIndex > 0)
            currentStepIndex--
        val currentStep = steps[currentStepIndex]
        return createStepFragment(currentStep)
    }

    var isCustomPricing: Boolean = false

    /**
     * Clears the list but leaves currentStepIndex unchanged. A rebuild during the flow therefore
     * points the index at whatever step now sits in that position. Example: standard pricing,
     * confirmed == true, both hasSprinkler() and hasPets() true, hasFenceGateSize() true, hasGate
     * false gives 9 steps: ADDRESS, SCHEDULE, STORIES, AREA, PRICE, ADDON, NOTES_PHOTOS,
     * ORDER_SUMMARY, SUCCESS.
     */
    internal fun buildSteps() {
        steps.clear()
        steps.add(BookingStep.ADDRESS)
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.STORIES)
        steps.add(BookingStep.AREA)
        if (isCustomPricing) {
            steps.add(BookingStep.NOTES_PHOTOS)
            // The pets/sprinkler step is added when either check returns false.
            if (!hasSprinkler() || !hasPets())
                steps.add(BookingStep.ADDRESS_HAS_PETS_SPRINKLER)
            if (!hasFenceGateSize())
                steps.add(BookingStep.ADDRESS_HAS_FENCE)
            // A null hasGate counts as no gate, so the gate-size step is skipped.
            if (hasGate == true)
                steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
            steps.add(BookingStep.CUSTOM_PRICE)
        } else {
            steps.add(BookingStep.PRICE)
            // A null confirmed counts as false, so ADDON is left out.
            if (confirmed == true)
                steps.add(BookingStep.ADDON)
            steps.add(BookingStep.NOTES_PHOTOS)
            if (!hasSprinkler() || !hasPets())
                steps.add(BookingStep.ADDRESS_HAS_PETS_SPRINKLER)
            if (!hasFenceGateSize())
                steps.add(BookingStep.ADDRESS_HAS_FENCE)
            if (hasGate == true)
                steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
            steps.add(BookingStep.ORDER_SUMMARY)
        }
        steps.add(BookingStep.SUCCESS)
    }


    /**
     * Unchosen options go in as null values rather than being left out. A null addonIds gives a
     * null "addon_ids". Example: addon ids [2, 3.7, null] become [2, 3, null].
     */
    fun toRequestMap(): HashMap<String, Any?> {
        return hashMapOf(
            "house_stories" to storiesOption?.value,
            "area_size" to areaSizeOption?.value,
            "addon_ids" to addonIds?.map { it?.toInt() },
            "job_notes" to notes,
            "scheduled_time" to scheduledTime
        )
    }
}
