/*
 * Holds the answers gathered during a trimming booking and the ordered list of steps the flow
 * walks through. buildSteps rebuilds that list from the current flags, so addressKnown, customJob,
 * cardOnFile and hasGate must be set before it runs. nextStep and previousStep then move
 * stepIndex, never leaving the list's bounds once it points inside them.
 */
package trimming

import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails

class BookingFlow() : OrderDetails() {


    /* flow specific fields */
    var selectedPlan: String? = null
    val plans = mutableListOf<TrimmingPlanData>()
    val branches = hashMapOf<Number, BranchData>()
    var pendingDiscount: Boolean? = null
    var pendingPrice: Boolean? = null
    var hasGate: Boolean? = null
    var hasFence: Boolean? = null
    var gateSize: String? = null
    var scheduleTime: String? = null
    var diameter: Boolean? = null
    /** City of the quote, logged as the purchase location. */
    var zipCode: String? = null
    var jobNotes: String? = null
    /** Order details of the created job. */
    var jobDetails: String? = null
    /** Paths of the photos picked for the job. */
    var photos: List<String> = emptyList()
    var customJob = false
    var cardOnFile = false
    val steps = arrayListOf(BookingStep.CHOOSE_ADDRESS)
    /**
     * Starts at -1, so currentStep fails until nextStep has been called once.
     */
    var stepIndex: Int = -1
    var selectedIds: List<Number> = mutableListOf()
    var addressKnown = false

    val currentStep: BookingStep
        get() = steps[stepIndex]

    fun nextStep(): BookingStep {
        // At the last step the index stays put, so the last step is returned again.
        if (stepIndex + 1 < steps.size) stepIndex++
        return steps[stepIndex]
    }

    fun previousStep(): BookingStep {
        if (stepIndex > 0) stepIndex--
        return steps[stepIndex]
    }

    fun buildSteps() {




        steps.clear()
        // For example, a known address, a non-custom job and a card on file give SCHEDULE, PLANS,
        // DIAMETER, PRICE, ADDONS, NOTES and ADD_PHOTO, then the fence and gate steps when their
        // conditions hold, then PAYMENT and SUCCESS.
        if (!addressKnown) steps.add(BookingStep.CHOOSE_ADDRESS)
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.PLANS)
        steps.add(BookingStep.DIAMETER)
        if (!customJob) {
            steps.add(BookingStep.PRICE)
        }
        steps.add(BookingStep.ADDONS)
        steps.add(BookingStep.NOTES)
        steps.add(BookingStep.ADD_PHOTO)
        if (!hasFenceGateSize()) steps.add(BookingStep.ADDRESS_HAS_FENCE)
        if (hasGate == true) steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
        if (customJob) {
            steps.add(BookingStep.CUSTOM_JOB)
        }
        if (!customJob) {
            if (!cardOnFile) steps.add(BookingStep.ADD_CARD)
            steps.add(BookingStep.PAYMENT)
        }
        steps.add(BookingStep.SUCCESS)
    }

    fun removeAddCardStep() {
        steps.removeAll { s: BookingStep ->
            s == BookingStep.ADD_CARD
        }
        // When the current step is ADD_CARD, stepping back one means the next nextStep lands on
        // the step that followed it.
        stepIndex--
    }

    /* a different address clears the answers that depend on it */
    fun setSelectedAddress(address: AddressResponse?) {
        // Choosing the same address, compared by id, keeps the earlier answers; two null ids also
        // count as the same.
        if (this.address?.id == address?.id) return
        landscapingOptions = null
        this.address = address
        pendingPrice = null
        pendingDiscount = null
        hasGate = null
        diameter = null
    }

}
