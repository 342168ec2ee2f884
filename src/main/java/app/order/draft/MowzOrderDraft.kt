/*
 * Holds a mowing order draft and turns the current order-flow screen id into both a progress step
 * number and a navigation event. buildDirections is the entry point: it records the step through
 * updateStep, then picks directions from the same id. For the comment-and-photos screen, it checks
 * which driveway details the address still lacks. toRequestMap reads the same inherited state to
 * build the order request. The checkout branch needs address, addressString and the address id to
 * be filled in first.
 */
package app.order.draft

import app.generated.ResourceIds
import app.navigation.event.NavEvent
import com.lorvinix.valbenex.ui.order.address.AddressFragmentDirections
import com.lorvinix.valbenex.ui.order.addon.AddOnDirections
import com.lorvinix.valbenex.ui.order.weltero.OrderWelteRoDirections
import com.valbenex.common.base.JobType

class MowzOrderDraft() : OrderDraft(JobType.MOWZ) {

    /**
     * Any id not listed sets step to 0. For commentAndPhotosFragment, an address with no staked
     * answer gives 8, one missing shape or type gives 9, and a complete one gives 10.
     */
    private fun updateStep(id: Int) {
        step = when (id) {
            ResourceIds.drivewayFragment -> 2
            ResourceIds.couponFragment -> 4
            ResourceIds.addOnsFragment -> 7
            ResourceIds.commentAndPhotosFragment -> {
                when {
                    address?.isStaked == null -> 8
                    address?.drivewayShape == null || address?.drivewayType == null -> 9
                    else -> 10
                }
            }

            else -> 0
        }
    }

    override fun toRequestMap(): Map<String, Any?> {

        return mutableMapOf<String, Any?>(
            "scheduledTime" to scheduledTime,
            "addonIds" to addonIds,
            "jobNotes" to jobNotes
        ).apply {
            // addressId is added only when the address and its id are non-null, so
            // requireAddressId cannot throw here; otherwise the key is absent rather than null.
            address?.id?.also {
                this["addressId"] = requireAddressId()
            }
        }

    }

    override val serviceDetailsUrl: String
        get() = "https://order.vendor.example/mowing/service-details"

    override fun resetDuration() {
        durationDays = 7
    }

    override fun buildDirections(id: Int): (NavEvent) {
        // step is set before the destination is chosen, so an id with no branch below, such as
        // couponFragment, still changes step to 4 before the throw.
        updateStep(id)

        val directions = when (id) {
            ResourceIds.drivewayFragment -> AddressFragmentDirections.actions.toDefault()

            ResourceIds.addOnsFragment -> AddOnDirections.toAddOns()

            ResourceIds.commentAndPhotosFragment -> {
                when {
                    // The checks run in the same order as in updateStep, so the screen chosen
                    // matches step 8, 9 or 10.
                    address?.isStaked == null -> OrderWelteRoDirections.toDrivewayStaked(
                        jobType,
                        address!!
                    )

                    address?.drivewayShape == null || address?.drivewayType == null -> OrderWelteRoDirections.toDrivewaySizeAndType(
                        jobType,
                        address!!
                    )

                    else -> OrderWelteRoDirections.toCheckOutFragment(
                        jobType,
                        scheduledTime,
                        requireAddressString(),
                        address?.addressString ?: "",
                        requireAddressId()
                    )
                }
            }

            else -> throw UnsupportedOperationException()
        }

        return NavEvent.NavigateDirections(directions)
    }

}
