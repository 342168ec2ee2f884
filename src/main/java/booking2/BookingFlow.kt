/*
 * Holds the answers gathered while booking a job and turns them into an ordered list of screens.
 * buildSteps fills steps from the current flags, and nextStep, previousStep and currentStep move
 * an index over that list; rebuilding the list does not reset the index. removeAddCardStep edits
 * the list mid-flow, and onAddressChanged clears answers tied to the previous address.
 */
package booking2

import app.plans.PlanData

import com.lorvinix.valbenex.service.response.address.AddressResponse

import com.valbenex.app.common.api.plan.Plan

import order.OrderDetails

class BookingFlow : OrderDetails() {

    /**
     * At -1, currentStep and previousStep throw until nextStep has moved the index to 0.
     */
    var currentIndex: Int = -1
    var scheduleTime: String? = null
    var scheduleSlot: Int? = null
    var grassLengths: MutableList<Number> = arrayListOf()
    var quoteRequest: PlanData? = null
    var paymentRequest: PlanData? = null
    var selectedPlan: Plan? = null
    var additionalServices: ArrayList<String> = ArrayList()
    var selectedAddons: ArrayList<String> = ArrayList()
    //if add-on for current plan selected
    var mowzAddOn: Boolean = false
    var mowzPlanId: String? = null
    var couponCode: String? = null
    var price: Float? = 0f
    var hasSavedCard : Boolean = false
    var hasAddress: Boolean = false
    var yardSize: Number? = null
    var hasGrassLength: Boolean = false
    var serviceType: String? = null
    var addressId: String? = null
    /** Address line shown on the order summary when the address has no addressString. */
    var addressText: String? = null
    var cardId: String? = null
    var leafAccumulation: String? = null

    var hasFence: Boolean? = null
    var hasSprinklers: Boolean? = null
    /**
     * Only an exact true adds the ADDRESS_HAS_GATESIZE step in buildSteps; null and false both
     * skip it.
     */
    var hasGateSize: Boolean? = null

    var customJob: Boolean = false

    var notes10: String? = null

    /** Lawn size answer: the picked label and its square feet (as text), plus the vision result id. */
    var lawnSize: String? = null
    var lawnSqft: String? = null
    var visionResultId: Int? = null
    var grassLength: Number? = null
    var photos: List<String>? = null
    var hasPets: Boolean? = null
    var gateSize: String? = null
    var gateOptionIndex: Int? = null
    /** Order details returned when the order is placed, shown on the success page. */
    var successDetails: String? = null

    val steps: ArrayList<BookingStep> = arrayListOf(BookingStep.CHOOSE_ADDRESS)

    val currentStep: BookingStep
        get() = steps[currentIndex]

    /**
     * Stops on the last step, which after buildSteps is always SUCCESS, and returns that step
     * again.
     */
    fun nextStep(): BookingStep {
        if (currentIndex + 1 < steps.count()) {
            currentIndex++
        }
        return steps[currentIndex]
    }

    fun previousStep(): BookingStep {
        if (currentIndex > 0) {
            currentIndex--
        }
        return steps[currentIndex]
    }

    val isAddressSet: Boolean
        get() = hasAddress

    val isCustomJob: Boolean
        get() = customJob

    /**
     * Rebuilds the list from scratch in a fixed order but leaves currentIndex as it is, so after a
     * rebuild the index may point at a different step than before.
     */
    fun buildSteps() {
        steps.clear()
        if (!hasAddress) {
            steps.add(BookingStep.CHOOSE_ADDRESS)
        }
        if (!hasDurationMow()) {
            steps.add(BookingStep.ADDRESS_LAWN_SIZE)
        }
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.LEAVZ_HEAVY_LIGHT)
        steps.add(BookingStep.CHOOSE_PLAN)
        steps.add(BookingStep.DO_YOU_NEED_MOWZ_ADD_ON)
        // A custom job drops the add-on and the PRICE step, and without a grass length the add-on
        // is switched off too, so MOWZ_PLAN is added only for a non-custom job with a grass
        // length.
        if (hasGrassLength) {
            steps.add(BookingStep.CHOOSE_GRASS_LENGTH)
            if(customJob){
                mowzAddOn = false;
            }else{
                steps.add(BookingStep.PRICE)
            }

        } else {
            mowzAddOn = false
        }
        if (mowzAddOn) {
            steps.add(BookingStep.MOWZ_PLAN)
        }
        if (!customJob) {
            // One ADDITIONAL_SERVICE entry per tag: three tags add three identical entries, while
            // null or empty tags add none.
            if (tags?.size ?: 0 > 0) {
                tags?.forEach { tag ->
                    steps.add(BookingStep.ADDITIONAL_SERVICE)
                }
            }
        }
        steps.add(BookingStep.NOTES)

        if (!hasPets()) {
            steps.add(BookingStep.ADDRESS_HAS_PETS)
        }
        if (!hasSprinkler()) {
            steps.add(BookingStep.ADDRESS_HAS_SPRINKLERS)
        }
        if(!hasFenceGateSize()){
            steps.add(BookingStep.ADDRESS_HAS_FENCE)
        }
        if(hasGateSize == true){
            steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
        }
        // A custom job ends in CUSTOM_JOB instead of card and payment steps; otherwise ADD_CARD
        // appears only when there is no saved card.
        if(customJob){
            steps.add(BookingStep.CUSTOM_JOB)
        }else{
            if (!hasSavedCard) {
                steps.add(BookingStep.ADD_CARD)
            }
            steps.add(BookingStep.PAYEMENT)
        }
        steps.add(BookingStep.SUCCESS)
    }

    /**
     * Removes every ADD_CARD entry and steps the index back by one. With ADD_CARD at 6 and
     * PAYEMENT at 7, index 6 becomes 5, and the next nextStep lands on PAYEMENT.
     */
    fun removeAddCardStep() {
        steps.removeAll(AddCardStepPredicate)
        currentIndex -= 1
    }

    private object AddCardStepPredicate : (BookingStep) -> Boolean {
        override fun invoke(step: BookingStep): Boolean = step == BookingStep.ADD_CARD
    }

    /**
     * Returns early when the ids match, including when both are null. Otherwise it swaps in the
     * new address and clears the landscaping options, the fence, sprinkler and gate answers, and
     * the schedule picked for the old address.
     */
    fun onAddressChanged(response: AddressResponse?) {
        if (address?.id == response?.id) return
        landscapingOptions = null
        address = response
        hasFence = null
        hasSprinklers = null
        hasGateSize = null

        scheduleTime = null
        scheduleSlot = null
    }
}
