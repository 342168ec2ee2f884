/*
 * Holds the answers collected during a booking and the ordered list of wizard steps. buildSteps
 * rebuilds that list from the current answers. nextStep and previousStep move an index through the
 * list without passing either end. The index starts at -1, so nextStep must run once before
 * getCurrentStep; calling getCurrentStep first fails with an out-of-range index.
 */
package app.booking2

import app.jobs.rx.JobID
import com.lorvinix.valbenex.service.response.address.AddressResponse
import order.OrderDetails

class BookingState : OrderDetails() {


    var scheduleTime: String? = null
    var selectedAreas: List<String> = arrayListOf()
    var purposes:  List<String> = arrayListOf()
    var selectedPurposes:  List<String> = arrayListOf()


    var addOnIds:  List<Number?>? = arrayListOf()
    var purpose: String? = null
        private set

    var spigotDetails: String? = null
    var spigotImages: List<String> = arrayListOf()
    var noteImages: List<String> = arrayListOf()
    /** The job created from the quote when the order is submitted. */
    var job: JobID? = null
    /** Message of the quote response, shown on the success page. */
    var quoteMessage: String? = null


    var notes2: String? = null
    var phone: String? = null


    var address2: String? = null
    var zipCode: String? = null
    var dalteMexDetails: DalteMexDetails? = null
    var gateSize: Boolean? = null

    var addressSelected: Boolean = false




    /**
     * Holds only CHOOSE_ADDRESS until buildSteps replaces the contents.
     */
    val steps = arrayListOf<BookingStep>()

    private var stepIndex: Int = -1

    init {
        steps.add(BookingStep.CHOOSE_ADDRESS)
    }

     fun getCurrentStep(): BookingStep {
        return steps[stepIndex]
    }

    fun getStepIndex(): Int {

        return stepIndex
    }

    /**
     * Stops at the last step: with 3 steps and index 2, the index stays 2 and the last step is
     * returned again. From the starting index of -1, the first call moves to 0.
     */
    fun nextStep(): BookingStep {

        if (stepIndex + 1 < steps.size) {
            stepIndex++
        }
        return steps[stepIndex]
    }

    /**
     * Stops at index 0 rather than going below it.
     */
    fun previousStep(): BookingStep {
        if (stepIndex > 0) {
            stepIndex--
        }
        return steps[stepIndex]
    }

    /**
     * stepIndex is not reset here, so after a rebuild the same index can name a different step.
     * For example, index 1 is SCHEDULE while CHOOSE_ADDRESS is listed, but becomes
     * AREAS_TO_BE_POWERWASHED once it is dropped.
     */
    fun buildSteps() {
        steps.clear()

        if (!addressSelected) {
            steps.add(BookingStep.CHOOSE_ADDRESS)

        }

        // add the rest of the steps
        steps.add(BookingStep.SCHEDULE)
        steps.add(BookingStep.AREAS_TO_BE_POWERWASHED)
        steps.add(BookingStep.PURPOSE_OF_POWER_WASH)
        steps.add(BookingStep.SPIGOT)

        if (!hasFenceGateSize()) {
            steps.add(BookingStep.ADDRESS_HAS_FENCE)
        }

        // Only an explicit true adds the gate size step; null and false both skip it.
        if (gateSize == true) {
            steps.add(BookingStep.ADDRESS_HAS_GATESIZE)
        }

        if (confirmed == true) {
            steps.add(BookingStep.ADD_ON)
        }

        steps.add(BookingStep.NOTES)
        steps.add(BookingStep.SUCCESS)

    }

    fun selectAddress(address: AddressResponse?) {
        // Ids are compared, so the same id, or a null id on both sides, returns without clearing
        // anything. A different address clears the answers tied to the previous one.
        if (this.address?.id == address?.id) {
            return
        }
        landscapingOptions = null
        this.address = address
        gateSize = null
        address2 = null
    }
}
