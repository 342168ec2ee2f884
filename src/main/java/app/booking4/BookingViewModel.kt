/*
 * Keeps a booking wizard's answers on top of OrderDetails and turns them into an ordered list of
 * steps. Setters record choices, rebuildSteps recomputes the list from them, and nextStep and
 * previousStep move a cursor through it. The cursor starts before the first step, so nextStep must
 * run before getCurrentStep or previousStep. selectAddress clears answers that depend on the
 * address.
 */
package app.booking4

import app.generated.DrawableIds
import app.mulch.MulchArea
import com.lorvinix.valbenex.service.response.address.AddressResponse
import counter.Counter
import order.OrderDetails


class BookingViewModel : OrderDetails() {
    private var promoCode: String? = null
    private var hasAddress = false

    private var areaSize: Int? = null

    private var hasSavedCard = false

    private var serviceType: String? = null
    private var jobType : Int? =null

    private var scheduleTime: String? = null

    /**
     * The list given to setSelectedIds is stored as is and returned by getSelectedIds, so changes
     * through either reference are shared.
     */
    private var selectedIds: MutableList<Number> = mutableListOf()

    /**
     * -1 means no step entered yet; steps[-1] would throw, so only nextStep can move it off this
     * value.
     */
    private var currentStepIndex = -1
    private var selectedLocation: Counter? = null


    fun getSelectedIds(): List<Number> = selectedIds

    private var specialInstructions: String? = null
    private var selectedTags2= HashSet<String>()
    /**
     * Gate size answer: only true adds ADDRESS_HAS_GATESIZE in rebuildSteps; null and false both
     * leave it out.
     */
    private var selectedTags: Boolean? = null

    fun getSelectedTags(): HashSet<String> =selectedTags2

    fun getSpecialInstructions(): String? = specialInstructions

    fun getHasGateSize(): Boolean? = selectedTags

    fun getScheduleTime(): String? = scheduleTime
    fun getSelectedLocation(): Counter? = selectedLocation
    private var contactName: String? = null

    private var contactPhone: String? = null
    fun getServiceType(): String? = serviceType

    fun getJobType(): Int? = jobType

    private var startStep = 1

    private var steps = mutableListOf(BookingStep.CHOOSE_ADDRESS)


    fun getCurrentStep(): BookingStep = steps[currentStepIndex]

    /**
     * Job types 1 and 2 get their own title; null and any other value use the default.
     */
    fun getTitleResId(): Int = when (jobType) {
        1 -> DrawableIds.titleForType1
        2 -> DrawableIds.titleForType2
        else -> DrawableIds.defaultTitle
    }

    fun getSubtitleResId(): Int = when (jobType) {
        1 -> DrawableIds.subtitleForType1
        2 -> DrawableIds.subtitleForType2
        else -> DrawableIds.defaultSubtitle
    }

    fun getSteps(): List<BookingStep> = steps

    fun getCartItems(): MutableList<MulchArea> = cartItems

    private var cartItems = mutableListOf<MulchArea>()
    /**
     * Advances only while another step exists, so at the last step it returns that step again;
     * with 8 steps, index 7 stays 7.
     */
    fun nextStep(): BookingStep {
        if (currentStepIndex + 1 < steps.size) {
            currentStepIndex++
        }
        return steps[currentStepIndex]
    }

    fun getCurrentStepIndex(): Int = currentStepIndex

    /**
     * Stops at index 0, so going back from the first step returns it again.
     */
    fun previousStep(): BookingStep {
        if (currentStepIndex > 0) currentStepIndex -= 1
        return steps[currentStepIndex]
    }

    fun getContactName(): String? = contactName


    fun getContactPhone(): String? = contactPhone

    fun getPromoCode(): String? = promoCode

    fun getHasAddress(): Boolean = hasAddress

    fun getAreaSize(): Int? = areaSize

    fun getStartStep(): Int = startStep

    private var useBags: Boolean? = null

    fun getUseBags(): Boolean? = useBags

    fun getCustomJob(): Boolean = customJob

    private var customJob = false

    /**
     * Refills the list in place without touching currentStepIndex, so the cursor keeps its number
     * and may then name a different step. With an address, bags, a non-custom job,
     * hasFenceGateSize true, no gate answer, confirmed not true and a saved card, the list is
     * SCHEDULE_SERVICE, HOW_MUCH_MULCH_YOU_NEED, HOW_MANY_BAGS, COLOR, PRICE, NOTES, PAYMENT,
     * SUCESS.
     */
    fun rebuildSteps() {
        steps.clear()
        if (!hasAddress) steps += BookingStep.CHOOSE_ADDRESS
        steps += BookingStep.SCHEDULE_SERVICE
        steps += BookingStep.HOW_MUCH_MULCH_YOU_NEED
        // Null counts as not using bags, so the area size question is the default.
        if (useBags == true) {
            steps += BookingStep.HOW_MANY_BAGS
        } else {
            steps += BookingStep.HOW_LARGE_IS_YOUR_AREA
        }
        steps += BookingStep.COLOR
        // Custom jobs have no PRICE, ADDITIONAL_PRICING, ADD_CARD or PAYMENT and end with
        // CUSTOM_JOB before SUCESS.
        if (customJob) {
            steps += BookingStep.NOTES
            if (!hasFenceGateSize()) {
                steps += BookingStep.ADDRESS_HAS_FENCE
            }
            if (selectedTags == true) {
                steps += BookingStep.ADDRESS_HAS_GATESIZE
            }
            steps += BookingStep.CUSTOM_JOB
        } else {
            steps += BookingStep.PRICE
            steps += BookingStep.NOTES
            if (!hasFenceGateSize()) {
                steps += BookingStep.ADDRESS_HAS_FENCE
            }
            if (selectedTags == true) {
                steps += BookingStep.ADDRESS_HAS_GATESIZE
            }

            if (confirmed==true) {
                steps += BookingStep.ADDITIONAL_PRICING
            }
            if (!hasSavedCard) {
                steps += BookingStep.ADD_CARD
            }
            steps += BookingStep.PAYMENT
        } 
        steps += BookingStep.SUCESS
    }

    fun removeCardStep() {
        // Remove ADD_CARD from the list and adjust currentStepIndex.
        steps.removeAll { it == BookingStep.ADD_CARD }
        // This keeps the cursor on the same step only when an ADD_CARD entry was removed from
        // before the current position.
        currentStepIndex -= 1
    }

    fun setSelectedIds(y: MutableList<Number>) {
        selectedIds = y
    }

    fun setSpecialInstructions(s: String?) {
        specialInstructions = s
    }

    fun setHasGateSize(b: Boolean?) {
        this.selectedTags = b
    }

    fun setScheduleTime(z: String?) {
        this.scheduleTime = z
    }

    fun setUseBags(t: Boolean?) {
        this.useBags = t
    }

    fun setSelectedLocation(v: Counter?) {
        this.selectedLocation = v
    }

    fun setJobType(u: Int?) {
        this.jobType = u
    }

    fun setCustomJob(s: Boolean) {
        this.customJob = s
    }

    fun setContactName(s: String?) {
        this.contactName = s
    }

    fun setContactPhone(s: String?) {
        this.contactPhone = s
    }

    /**
     * Addresses are compared by id alone, so a new response with the same id is ignored and the
     * earlier address and answers stay.
     */
    fun selectAddress(response: AddressResponse?) {
        // both null ⇒ unchanged
        if ((this.address?.id) == (response?.id)) return

        // address changed ⇒ cascade clears
        this.landscapingOptions = null
        this.address = response
        this.selectedTags = null   // gateSize
        this.specialInstructions = null
    }

    fun setPromoCode(p: String?) {
        promoCode = p
    }

    /**
     * The change shows in the step list only after rebuildSteps runs again.
     */
    fun setHasAddress(l: Boolean) { hasAddress = l
     }

    fun setAreaSize(x: Int?) {
        areaSize = x
    }

    fun setHasSavedCard(z: Boolean) { this.hasSavedCard = z }

    /** Whether the user was logged in (held an auth token) when the flow was bound. */
    private var loggedIn = false

    fun setLoggedIn(b: Boolean) { loggedIn = b }
}
