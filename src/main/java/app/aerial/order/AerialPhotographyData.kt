/*
 * Holds the aerial-photography order as the user moves through it: the ordered list of steps, the
 * index of the current one, and the choices collected along the way. Callers must call buildSteps
 * or reset first. After that, nextFragment and previousFragment move the index and build a new
 * fragment for the step reached, set up from the stored choices. When the order is placed,
 * toRequestMap packs the plan, add-on, notes and schedule choices into the request body.
 */
package app.aerial.order

import androidx.fragment.app.Fragment
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.common.base.JobType
import app.aerial.AddOnsFragment
import app.aerial.AddressFragment2
import app.aerial.AerialNotesFragment
import app.aerial.AerialOrderFragment
import app.aerial.AerialPriceFragment
import app.aerial.AerialScheduleFragment
import app.funnel.model2.StyledText
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.spinner.SpinnerUiModel
import order.OrderDetails
import wheel.WheelItem

class AerialPhotographyData : OrderDetails() {


    val addressText: String? = null
    var addonIds: List<Number?>? = mutableListOf()
    var planIds: List<Int>? = mutableListOf()
    var scheduledTime : String? = null
    val steps : MutableList<DataState> = mutableListOf()
    /**
     * A value of -1 means before the first step; currentStep, currentFragment and previousFragment
     * throw until nextFragment has run.
     */
    var currentIndex : Int = -1

    inline val currentStep : DataState
        get() = steps[currentIndex]

    /**
     * Returns a new fragment on every call; the when covers each DataState, so adding a state
     * needs a branch here.
     */
    private fun createStepFragment(it: DataState): Fragment {
        return when (it) {
            DataState.ADDRESS -> {
                AddressFragment2().apply {
                    title = JobType.AERIAL_PHOTOGRAPHY.apiName
                    arguments = this.createArguments("Where do you need aerial photography service?")
                }
            }
            // Preselects the stored scheduledTime when there is one, and builds the schedule
            // request from the chosen address id and the aerial job type.
            DataState.SCHEDULE -> AerialScheduleFragment().apply {
                funnelWheelUIModel = (
                    SpinnerUiModel(
                        StyledText("Request a date for service:"),
                        StyledText(text = "Services are weather dependent."),
                        scheduledTime?.let { WheelItem(it) },
                        BodyRequestFetcher(
                            JobScheduleRepository.JobScheduleBody(
                                address?.id ?: "",
                                "",
                                JobType.AERIAL_PHOTOGRAPHY.apiName
                            )
                        ),
                        null
                    )
                )
            }
            DataState.ORDER_SUMMARY -> AerialOrderFragment()
            // With hideFees set, the success screen gets no coupon code.
            DataState.SUCCESS -> ReferralSuccessFragment().apply {
                setCouponCode(if (hideFees) null else couponCode)
                setNotes(notes)
                setAddressText(
                    address?.addressString
                )
            }
            DataState.NOTES_PHOTOS -> AerialNotesFragment()
            DataState.PLAN -> AerialPriceFragment()
            DataState.ADDON -> AddOnsFragment()
        }
    }

    var hideFees: Boolean = false

    /** Coupon offered on the success screen; the order details of the placed job. */
    var couponCode: String? = null

    /** Photos picked on the notes step, uploaded once the job is created. */
    var images: List<String>? = null

    /** Set when placing the order failed with the retry code (4059); userMessage holds its text. */
    var requiresRetry: Boolean = false
    var userMessage: String? = null

    /** Whether the user has profile text stored when the flow starts. */
    var hasProfileText: Boolean = false

    /** Fragment of the step the flow is on, built anew. */
    val currentFragment: Fragment
        get() = createStepFragment(currentStep)

    /** Rebuilds the steps and goes back before the first one, so nextFragment shows ADDRESS. */
    fun reset() {
        buildSteps()
        currentIndex = -1
    }

    /**
     * Add-on ids go out as Ints, with null entries kept as null; a null list gives a null value.
     */
    fun toRequestMap(): HashMap<String, Any?> {
        return hashMapOf(
            "plan_ids" to planIds,
            "addon_ids" to addonIds?.map { it?.toInt() },
            "job_notes" to notes,
            "scheduled_time" to scheduledTime
        )
    }

    var enabled2: Boolean = false


    /**
     * At the last step the index stays put, so that step is built again; e.g. with 7 steps and
     * index 6 it returns SUCCESS again.
     */
    fun nextFragment(): Fragment {
        if (currentIndex + 1 < steps.size) {
            currentIndex++
        }
        return steps[currentIndex].let { createStepFragment(it) }

    }

    /**
     * Stops at index 0 and returns the first step again.
     */
    fun previousFragment(): Fragment {
        if (currentIndex > 0) {
            currentIndex--
        }
        return steps[currentIndex].let { createStepFragment(it) }

    }

    var currentPlan: String? = null


    /**
     * ADDON is added only when confirmed is true, giving 7 steps instead of 6; currentIndex is
     * left as it is, so call reset when the flow must restart.
     */
    fun buildSteps() {
        steps.clear()
        steps.add(DataState.ADDRESS)
        steps.add(DataState.SCHEDULE)
        steps.add(DataState.PLAN)
        if (confirmed == true) {
            steps.add(DataState.ADDON)
        }
        steps.add(DataState.NOTES_PHOTOS)
        steps.add(DataState.ORDER_SUMMARY)
        steps.add(DataState.SUCCESS)

    }

    /**
     * An address with the same id as the stored one changes nothing; any other clears
     * landscapingOptions before it is stored.
     */
    fun updateAddress(response: AddressResponse?) {
        if (address?.id == response?.id) return
        landscapingOptions = null
        address = response
    }
}
