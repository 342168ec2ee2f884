/*
 * Tracks a booking in progress: the answers gathered so far, on top of OrderDetails, and the
 * ordered list of BookingStep screens to walk through. buildSteps recomputes that list from the
 * answers. stepIndex moves along the list through nextStep and previousStep, which stop at the
 * ends instead of wrapping. stepIndex starts at -1, so nextStep must run before getCurrentStep.
 * The prefilled flag makes the has* overrides report true, which removes the matching address
 * questions from the flow.
 */
package app.booking5

import app.planlist.PlanData
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails

class BookingFlowState : OrderDetails() {
    var gateCode : String?= null
    var accessNote: String? = null
    var grassLength: String? = null
    var lawnSize: String? = null
    var cardOnFile = false
    var customJob = false
    var petNote: String? = null
    var sprinklerNote: String? = null
    var prefilled = false
    var notes5: String? = null
    var addressSelected = false
    var addressId: String? = null
    var price: Number? = null
    var selectedPlan: PlanData? = null
    var selectedCustomPlan: PlanData? = null
    var leavzPlan: String? = null
    private var leavzEnabled = false
    private var planSelectable = false
    var hasAdditionalService: Boolean? = null
    var useSavedCard: Boolean? = null
    var hasGateSize: Boolean? = null
    private var selectedOptions = ArrayList<String>()
    var lawnSizes: List<Number> = ArrayList()
    private var unitPrice: Double? = 0.0

    /**
     * Until buildSteps runs, the flow holds only the address step.
     */
    val steps = arrayListOf(BookingStep.CHOOSE_ADDRESS)

    var stepIndex = -1
        private set

    fun getCurrentStep() = steps[stepIndex]

    fun nextStep(): BookingStep {
        // At the last step the index stays put, so with 3 steps and index 2 nextStep keeps
        // returning steps[2].
        if (stepIndex + 1 < steps.size) {
            stepIndex++
        }
        return steps[stepIndex]
    }

    fun previousStep(): BookingStep {
        // The index never drops below 0, so previousStep at the first step returns that same step.
        if (stepIndex > 0) {
            stepIndex = stepIndex.minus(1)
        }
        return steps[stepIndex]
    }

    // Rebuilds the step list from what is already known about the order.
    fun buildSteps() {
        // Clearing first means repeated calls never duplicate steps. stepIndex is not reset, so it
        // keeps its numeric position in the rebuilt list.
        steps.clear()
        if (!prefilled && !addressSelected) steps.add(BookingStep.CHOOSE_ADDRESS)
        if (!hasDurationMow())
            steps.add(BookingStep.ADDRESS_LAWN_SIZE)
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.CHOOSE_GRASS_LENGTH)
        if (!customJob) steps.add(BookingStep.PRICE)
        // Only a true confirmed adds this step; null and false both skip it.
        if (confirmed == true) steps.add(BookingStep.ADDITIONAL_SERVICE)
        if (planSelectable && !customJob)
            steps.add(BookingStep.CHOOSE_PLAN)
        if (leavzEnabled) {
            steps.add(BookingStep.LEAVZ_HEAVY_LIGHT)
            steps.add(BookingStep.LEAVZ_PLAN)
        }
        steps.add(BookingStep.NOTES)
        if (!hasPets())
            steps.add(BookingStep.ADDRESS_HAS_PETS)
        if (!hasSprinkler())
            steps.add(BookingStep.ADDRESS_HAS_SPRINKLERS)
        if (!hasFenceGateSize())
            steps.add(BookingStep.ADDRESS_HAS_FENCE)
        // The gate-size question is added only when hasGateSize is exactly true; null or false
        // skips it.
        if (hasGateSize == true)
            steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
        // A custom job replaces card and payment with CUSTOM_JOB. Earlier in this method it has
        // also dropped PRICE and CHOOSE_PLAN.
        if (customJob) {
            steps.add(BookingStep.CUSTOM_JOB)
        } else {
            if (!cardOnFile) steps.add(BookingStep.ADD_CARD)
            steps.add(BookingStep.PAYEMENT)
        }
        steps.add(BookingStep.SUCCESS)
    }

    fun removeAddCardStep() {
        steps.removeAll {
            it == BookingStep.ADD_CARD
        }
        // The index drops by one whether or not ADD_CARD was present. For example, on PAYEMENT at
        // index 7 with ADD_CARD at 6, it becomes 6, which is PAYEMENT in the shortened list.
        stepIndex--
    }

    /**
     * When prefilled, each of these four checks reports the data as already known.
     */
    override fun hasFenceGateSize() = super.hasFenceGateSize() || prefilled

    override fun hasDurationMow() = super.hasDurationMow() || prefilled

    override fun hasPets() = super.hasPets() || prefilled

    override fun hasSprinkler() = super.hasSprinkler() || prefilled

    // Clears the address-dependent answers when a different address is chosen.
    fun updateAddress(response: AddressResponse?) {
        // The ids are compared with safe calls, so a null current address and a null response
        // count as the same, and nothing is reset.
        if (address?.id == response?.id) return
        landscapingOptions = null
        address = response
        hasAdditionalService = null
        useSavedCard = null
        hasGateSize = null
        gateCode = null
    }
}
