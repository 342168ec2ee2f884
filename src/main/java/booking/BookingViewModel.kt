package booking

import app.plans.PlanData
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails

class BookingViewModel : OrderDetails() {
    var schedulePicked: Boolean? = null
    var pricePicked: Boolean? = null
    var hasGateSize: Boolean? = null
    var customJob: Boolean = false
    val amounts: MutableList<Number> = arrayListOf()
    var planName: String? = null
    var price: Number? = null
    var serviceSummary: String? = null
    var serviceType: String? = null
    var notes3: String? = null
    var hasLeavzAddOn: Boolean = false
    var hasCard: Boolean = false
    val additionalServices: ArrayList<String> = arrayListOf()
    var paymentSource: PlanData? = null
    var pendingPayment: PlanData? = null
    var hasMultiplePlans: Boolean = false
    var grassLength: String? = null
    var scheduleDate: String? = null
    var addressLocked: Boolean = false
    /** True once the screen was opened with an address. */
    var hasAddress: Boolean = false
    /** Id of the recurring order the screen was opened for, if any. */
    var recurringId: String? = null
    /** Code of the lawn size picked on the wheel; sent to the address as its duration. */
    var lawnSizeCode: String? = null
    /** Lawn area the size wheel reports; sent with the vision result update. */
    var lawnArea: Int? = null
    var leafAccumulation: String? = null
    var hasPets: Boolean? = null
    var hasSprinkler: Boolean? = null
    /** Picked gate opening, "Gate Opening:" followed by the option label. */
    var gateSize: String? = null
    /** Fence code entered on the gate size page. */
    var gateCode: String? = null
    /** Photos added on the notes page, uploaded once the job exists. */
    var images: List<String>? = null
    var name: String? = null
    var discountRate: Double? = 0.0
    var address3: String? = null
    /**
     * The list starts with one step, but stepIndex is -1, so this is not a usable current step
     * until nextStep runs.
     */
    val steps: ArrayList<BookingStep> = arrayListOf(BookingStep.CHOOSE_ADDRESS)
    var lawnSize: String? = null
    var stepIndex = -1
        private set
    var addressPrefilled = false

    /**
     * This throws while stepIndex is -1, before the first nextStep.
     */
    val currentStep: BookingStep
        get() = steps[stepIndex]

    /**
     * The index stops at the last step, so further calls keep returning it.
     */
    fun nextStep(): BookingStep {
        if (stepIndex + 1 < steps.size) {
            stepIndex++
        }
        return steps[stepIndex]
    }

    /**
     * The index stops at 0 and never goes back to -1.
     */
    fun previousStep(): BookingStep {
        if (stepIndex > 0) {
            stepIndex--
        }
        return steps[stepIndex]
    }

    /**
     * The order of the adds is the flow order. stepIndex is not reset, so a rebuild mid-flow keeps
     * the same index into the new list.
     */
    fun buildSteps() {
        steps.clear()
        if (!addressLocked && !addressPrefilled) {
            steps.add(BookingStep.CHOOSE_ADDRESS)
        }
        if (!hasDurationMow()) {
            steps.add(BookingStep.ADDRESS_LAWN_SIZE)
        }

        steps.add(BookingStep.CHOOSE_GRASS_LENGTH)
        steps.add(BookingStep.SCHEDULE)
        if (!customJob) {
            steps.add(BookingStep.PRICE)
        }
        if (hasMultiplePlans && !customJob) {
            steps.add(BookingStep.CHOOSE_PLAN)
        }

        steps.add(BookingStep.DO_YOU_NEED_LEAVZ_ADD_ON)
        if (hasLeavzAddOn) {
            steps.add(BookingStep.LEAVZ_HEAVY_LIGHT)
            steps.add(BookingStep.LEAVZ_PLAN)
        }

        // One additional-service step per tag, skipped for custom jobs
        if (!customJob && (tags?.size ?: 0) > 0) {
            // Each tag adds one step; three tags give three ADDITIONAL_SERVICE steps in a row.
            tags?.forEach { _ -> steps.add(BookingStep.ADDITIONAL_SERVICE) }
        }
        steps.add(BookingStep.NOTES)
        if (!hasPets()) {
            steps.add(BookingStep.ADDRESS_HAS_PETS)
        }
        if (!hasSprinkler()) {
            steps.add(BookingStep.ADDRESS_HAS_SPRINKLERS)
        }
        if (!hasFenceGateSize()) {
            steps.add(BookingStep.ADDRESS_HAS_FENCE)
        }
        // hasGateSize stays null until answered, and only true adds the step.
        if (hasGateSize == true) {
            steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
        }
        if (customJob) {
            steps.add(BookingStep.CUSTOM_JOB)
        } else {
            if (!hasCard) {
                steps.add(BookingStep.ADD_CARD)
            }
            steps.add(BookingStep.PAYEMENT)
        }
        steps.add(BookingStep.SUCCESS)
    }

    /**
     * Example: at ADD_CARD, index 5, with PAYEMENT at 6, removal moves PAYEMENT to 5. The
     * decrement to 4 makes nextStep land on PAYEMENT.
     */
    fun removeCardStep() {
        steps.removeAll { it == BookingStep.ADD_CARD }
        stepIndex--
    }

    fun onAddressSelected(address: AddressResponse?) {
        // The same id, including both null, keeps the earlier answers. A different address clears
        // the answers tied to the old one.
        if (this.address?.id == address?.id) return

        landscapingOptions = null
        this.address = address
        schedulePicked = null
        pricePicked = null
        hasGateSize = null
        grassLength = null
    }

    /**
     * A locked address reports these as known, so buildSteps skips those questions.
     */
    override fun hasFenceGateSize() = super.hasFenceGateSize() || addressLocked

    override fun hasDurationMow() = super.hasDurationMow() || addressLocked

    override fun hasPets() = super.hasPets() || addressLocked

    override fun hasSprinkler() = super.hasSprinkler() || addressLocked
}
