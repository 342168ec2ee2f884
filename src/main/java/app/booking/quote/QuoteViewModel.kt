/*
 * Holds a customer's quote answers, including lawn size, add-ons and gate details, and builds from
 * them the ordered QuoteStep screens that a cursor walks. buildSteps reads these fields together
 * with the inherited order state. It must run before the first nextStep, since stepIndex starts at
 * -1.
 */
package app.booking.quote

import app.booking.quote.QuoteStep.*
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails

class QuoteViewModel : OrderDetails() {
    var customerName: String? = null
    var customerEmail: String? = null
    var phone: String? = null
    var street: String? = null
    var hasAddress: Boolean = false
    var city: String? = null
    var zipCode: String? = null
    var hasPets: Boolean? = null
    var hasSprinklers: Boolean? = null
    var hasGate: Boolean? = null
    var customJob: Boolean = false
    var cardSaved: Boolean = false
    var services: List<Number> = mutableListOf()
    var schedule: String? = null
    var lawnSize: Int? = null
    /** Label of the chosen lawn-size wheel item; lawnSize holds its area value. */
    var lawnSizeText: String? = null
    var addOns: List<Number?>? = null
    var gateSize: String? = null
    var gateOpening: String? = null
    /** Id of the job created from the quote, shown on the success page. */
    var createdJobId: String? = null
    var summaryShown: Boolean = false
    /**
     * buildSteps clears this initial single entry and refills the list.
     */
    val steps = arrayListOf(CHOOSE_ADDRESS)
    /**
     * While this is -1, reading currentStep or calling previousStep throws
     * IndexOutOfBoundsException.
     */
    var stepIndex = -1
        private set

    val currentStep: QuoteStep
        get() = steps[stepIndex]

    /**
     * Stays at index 0, so going back from the first step returns that step again.
     */
    fun previousStep(): QuoteStep {
        if(stepIndex > 0) stepIndex--
        return steps[stepIndex]
    }

    /**
     * Stays at the last index, which after buildSteps is always SUCCESS.
     */
    fun nextStep(): QuoteStep {
        if(stepIndex + 1 < steps.size) stepIndex++
        return steps[stepIndex]
    }

    /**
     * Only the list is rebuilt; stepIndex is not reset, so after a rebuild it may name a different
     * step. Example: address known, not a custom job, card saved and every other check passing
     * gives SCHEDULE, PRICE, APPLICATION_TYPE, NOTES, PAYMENT, SUCCESS.
     */
    fun buildSteps() {
        steps.clear()

        if (!hasAddress) {
            steps.add(CHOOSE_ADDRESS)
        }

        if (!hasDurationMow()) {
            steps.add(ADDRESS_LAWN_SIZE)
        }

        steps.add(SCHEDULE)

        if (!customJob) {
            steps.add(PRICE)
        }

        // Added whatever the answers are, unlike PRICE just before it.
        steps.add(APPLICATION_TYPE)

        if(confirmed == true) {
            steps.add(ADD_ONS)
        }

        steps.add(NOTES)

        if (!hasPets()) {
            steps.add(ADDRESS_HAS_PETS)
        }

        if (!hasSprinkler()) {
            steps.add(ADDRESS_HAS_SPRINKLERS)
        }

        if (!hasFenceGateSize()) {
            steps.add(ADDRESS_HAS_FENCE)
        }

        if (hasGate == true) {
            steps.add(ADDRESS_HAS_GATESIZE)
        }

        if(customJob) {
            steps.add(CUSTOM_JOB)
        }else {
            if (!cardSaved) {
                steps.add(ADD_CARD)
            }

            steps.add(PAYMENT)
        }

        steps.add(SUCCESS)
    }

    /**
     * The decrement assumes the cursor sits on ADD_CARD: from index 4, the removal shifts PAYMENT
     * to 4 and the cursor moves to 3, so the next nextStep shows PAYMENT.
     */
    fun removeCardStep() {
        steps.removeAll { it == ADD_CARD }
        stepIndex--
    }

    /**
     * The same id, including null for null, returns early and keeps the answers. A new address
     * clears the pet, sprinkler, gate and street answers.
     */
    fun selectAddress(address: AddressResponse?) {
        if (this.address?.id == address?.id)
            return

        landscapingOptions = null
        this.address = address
        hasPets = null
        hasSprinklers = null
        hasGate = null
        street = null
    }
}
