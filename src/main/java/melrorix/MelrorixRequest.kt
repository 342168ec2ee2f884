/*
 * Holds every answer of the multi-step gardening order and decides which screen comes next.
 * populateSteps builds the ordered step list from the answers already given. nextFragment and
 * previousFragment move currentStepIndex within that list and build a new fragment each time.
 * getRequestPayload turns the answers into the order map. currentStepIndex starts at -1, so
 * populateSteps must run and nextFragment must be called once before getCurrentStep is used.
 */
package melrorix

import androidx.fragment.app.Fragment
import app.config.ServiceType
import app.funnel.model2.StyledText
import app.melrorix.order.AddressFragment2
import app.melrorix.order.AddonFragment
import app.melrorix.order.FenceFragment
import app.melrorix.order.GardenBedsFragment
import app.melrorix.order.GateOpeningFragment
import app.melrorix.order.GateOptionsFragment
import app.melrorix.order.HourlyPriceFragment
import app.melrorix.order.LawnSizeFragment
import app.melrorix.order.MulchFragment
import app.melrorix.order.NotesFragment
import app.melrorix.order.PlaceOrderFragment
import app.melrorix.order.RecurringFragment
import app.melrorix.order.ScheduleFragment2
import app.melrorix.order.SprinklerFragment
import app.melrorix.order.WeedLengthFragment
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.spinner.SpinnerUiModel
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import order.OrderDetails
import wheel.WheelItem

class MelrorixRequest : OrderDetails() {
    /**
     * Unanswered fields stay as null values in the map. For example, with weedLocations {"yard"}
     * gardenBeds is null whatever bedsCount holds, while {"garden"} sends bedsCount.
     */
    fun getRequestPayload(): HashMap<String, Any?> {
        return hashMapOf(
            "scheduled_time" to scheduledTime,
            "interval" to interval,
            "job_notes" to jobNotes,
            "hours_of_service" to hoursOfService?.value,
            "addon_ids" to addonIds?.map {
                it?.toInt()

            },
            "property_info" to hashMapOf(
                "isRecentlyMaintained" to recentlyMaintained,
                "isMulched" to mulched,
                "hasRocks" to hasRocks,
                "weedLocations" to weedLocations,
                "gardenBeds" to if (weedLocations.contains("garden")) bedsCount else null,
                "weedLength" to weedLength
            )
        )
    }

    var successTitle: String? = null

    /**
     * Throws while currentStepIndex is still -1, so call it only after nextFragment has moved onto
     * a step.
     */
    fun getCurrentStep() = steps[currentStepIndex]

    /**
     * Advances one step but stops at the last one. With 12 steps and index 11, the test 12 < 12
     * fails and step 11 (SUCCESS) is rebuilt as a new fragment.
     */
    fun nextFragment(): Fragment {
        if (currentStepIndex + 1 < steps.size) {
            currentStepIndex++
        }

        return createFragment(steps[currentStepIndex])
    }

    /**
     * fragment is a val that every branch must assign, so each new RequestStep value needs its own
     * branch here.
     */
    private fun createFragment(requiredStep: RequestStep): Fragment {
        val fragment: Fragment
        when (requiredStep) {
            RequestStep.ADDRESS -> {
                fragment = AddressFragment2().apply {
                    title = ServiceType.Melrorix.name
                    arguments = createArguments("Where do you need gardening service?")
                }
            }
            RequestStep.SCHEDULE -> {
                // The spinner preselects the stored time and asks for dates for the current
                // address id, using an empty id when no address is set.
                fragment = ScheduleFragment2().apply {
                    bindSpinner(
                        spinnerValue = SpinnerUiModel(
                            title = StyledText("Request a date for service:"),
                            subtitle = StyledText("Services are weather dependent."),
                            selectedItem = scheduledTime?.let { WheelItem(it) },
                            dataSource = BodyRequestFetcher(
                                JobScheduleRepository.JobScheduleBody(
                                    address?.id ?: "",
                                    "", ServiceType.Melrorix.name
                                )
                            ),
                            null
                        )
                    )
                }
            }
            RequestStep.PRICE -> {
                fragment = HourlyPriceFragment()
            }
            RequestStep.PLAN -> {
                fragment = RecurringFragment()
            }
            RequestStep.WEED_LENGTH -> {
                fragment = WeedLengthFragment()
            }
            RequestStep.MAINTENANCE -> {
                fragment = GateOptionsFragment()
            }
            RequestStep.MULCH_QUESTION -> {
                fragment = MulchFragment()
            }
            RequestStep.BEDS_COUNT -> {
                fragment = GardenBedsFragment()
            }
            RequestStep.ADDON -> {
                fragment = AddonFragment()
            }
            RequestStep.LAWN_SIZE -> {
                // The address must already be set when this step is built, since address?.id!!
                // throws when it or its id is null.
                fragment = LawnSizeFragment().apply {
                    bindSpinner(
                        spinnerValue = SpinnerUiModel(
                            title = StyledText("How big is your lawn?"),
                            subtitle = StyledText("Give us your best guess."),
                            selectedItem = lawnSize,
                            dataSource = LawnSizeRepository(address?.id!!),
                            null
                        )
                    )
                }
            }
            RequestStep.NOTES_PHOTOS -> {
                fragment = NotesFragment()
            }
            RequestStep.ORDER_SUMMARY -> {
                fragment = PlaceOrderFragment()
            }
            RequestStep.SUCCESS -> {
                // These values are read at build time, so notes, successTitle and address must be
                // set before stepping onto SUCCESS.
                fragment = ReferralSuccessFragment().apply {
                    referralText = notes
                    referralCode = successTitle
                    extraText = address?.addressString
                }
            }
            RequestStep.ADDRESS_HAS_PETS_SPRINKLER -> {
                fragment = SprinklerFragment()
            }
            RequestStep.ADDRESS_HAS_FENCE -> {
                fragment = FenceFragment()
            }
            RequestStep.ADDRESS_HAS_GATESIZE -> {
                fragment = GateOpeningFragment()
            }
        }
        return fragment
    }

    /**
     * Mirrors nextFragment: it steps back one but never below index 0, so on the first step it
     * rebuilds that same step.
     */
    fun previousFragment(): Fragment {
        if (currentStepIndex > 0) {
            currentStepIndex--
        }
        return createFragment(steps[currentStepIndex])
    }

    var scheduledTime: String? = null
    var hourlyPriceLimit : String? = null
    var interval: Int? = null
    var serviceName: String? = null
    var hasGate: Boolean? = null
    var hasPets: Boolean? = null
    var hasSprinkler: Boolean? = null
    var jobNotes: String? = null
    var lawnSize: WheelItem? = null
    var price: Float? = null
    var weedLength: Int? = null
    var hoursOfService: WheelItem? = null
    var recentlyMaintained: Boolean? = null
    var weedLocations: MutableSet<String> = hashSetOf()
    var mulched: Boolean? = null
    var hasRocks: Boolean? = null
    /**
     * -1 marks that no count was chosen; the count is sent only when weedLocations contains
     * "garden".
     */
    var bedsCount: Int = -1
    var addressNotes: String? = null
    /** Paths of the photos picked on the notes step, uploaded once the job is created. */
    var photos: List<String> = mutableListOf()
    var currentStepIndex = -1
        private set
    var sizeSelected = false
    var steps = mutableListOf<RequestStep>()
    var addonIds: MutableList<Number?>? = mutableListOf()

    /**
     * Rebuilds the list from scratch, so call it again after weedLocations, confirmed, hasGate or
     * the checks below change. It leaves currentStepIndex as it is, so afterwards the index points
     * at whatever step now sits there. For example, with {"yard","garden"} and no duration mow,
     * LAWN_SIZE and BEDS_COUNT land at positions 5 and 6.
     */
    fun populateSteps() {
        steps.clear()
        steps.add(RequestStep.ADDRESS)
        steps.add(RequestStep.SCHEDULE)
        steps.add(RequestStep.PRICE)
        steps.add(RequestStep.PLAN)
        steps.add(RequestStep.MAINTENANCE)
        if (weedLocations.contains("yard") && !hasDurationMow()) {
            steps.add(RequestStep.LAWN_SIZE)
        }
        if (weedLocations.contains("garden")) {
            steps.add(RequestStep.BEDS_COUNT)
        }

        steps.add(RequestStep.MULCH_QUESTION)
        steps.add(RequestStep.WEED_LENGTH)

        if (confirmed == true) {
            steps.add(RequestStep.ADDON)
        }

        // The combined pets-and-sprinkler question is skipped only when both checks already pass.
        if (!hasSprinkler() || !hasPets()) {
            steps.add(RequestStep.ADDRESS_HAS_PETS_SPRINKLER)
        }
        if (!hasFenceGateSize()) {
            steps.add(RequestStep.ADDRESS_HAS_FENCE)
        }
        // The gate size is asked only when hasGate is exactly true; null or false skip it.
        if (hasGate == true) {
            steps.add(RequestStep.ADDRESS_HAS_GATESIZE)
        }


        steps.add(RequestStep.NOTES_PHOTOS)
        steps.add(RequestStep.ORDER_SUMMARY)
        steps.add(RequestStep.SUCCESS)


    }

    companion object {
    }

    /**
     * A different address id clears landscapingOptions. The same id, including null to null, keeps
     * everything as it is.
     */
    fun updateAddress(address: AddressResponse?) {
        if (this.address?.id == address?.id) return
        landscapingOptions = null
        this.address = address
    }


}
