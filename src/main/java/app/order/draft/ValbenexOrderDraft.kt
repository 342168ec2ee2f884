/*
 * Holds an order draft shared by the snow job types. It maps each order-flow screen id to a step
 * number and to a navigation event, and builds the order request map. buildDirections calls
 * updateStep first, then chooses directions from the same id plus draft state: whether the address
 * has driveway width and length, isBlowing, isCustomDepth, and which driveway details are missing.
 * The depth override and white-glove fields are set only through their setters and are read only
 * in toRequestMap. serviceDetailsUrl depends on jobType.
 */
package app.order.draft

import app.generated.ResourceIds
import app.jobs3.JobNavigationDirections
import app.jobflow.directions.JobFlowDirections
import app.navigation.event.NavEvent
import com.lorvinix.valbenex.ui.order.address.AddressFragmentDirections
import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.DrivewayWidthAndLengthDirections
import com.lorvinix.valbenex.ui.order.addon.AddOnDirections
import com.lorvinix.valbenex.ui.order.weltero.OrderWelteRoDirections
import com.valbenex.common.base.JobType
import logging.Logger
import navigation.ToCheckoutFragmentDirections
import price.di.PriceFragmentDirections
import snowdepth.SnowDepthDirections

/**
 * The base constructor always receives VALBENEX, and init then replaces it with passedJobType. So
 * blowing and shoveling drafts report their own type.
 */
class ValbenexOrderDraft(
    passedJobType: JobType
) : OrderDraft(JobType.VALBENEX) {

    /**
     * toRequestMap sends this as snowDepth, not the inherited snowDepth that applyPricingInfo
     * copies from the quote; it stays null until setSnowDepthOverride sets it.
     */
    private var snowDepthOverride: Int? = null

    /**
     * The count and notes are sent only inside addonInfo, so they are dropped from the request
     * unless addonIds holds 30001.
     */
    private var whiteGloveCarCount: Int = 0
    private var whiteGloveCarNotes: String? = null

    private var isBlowing: Boolean = true

    init {
        this.jobType = passedJobType
        this.isBlowing = true
    }

    /**
     * Any id not listed sets step to 0. drivewayFragment gives 3 when the address already has
     * width and length, and 2 otherwise, including when address is null.
     */
    private fun updateStep(id: Int) {

        step = when (id) {
            ResourceIds.drivewayFragment -> {
                if (address?.hasDrivewayWidthAndLength() == true) {
                    3
                } else {
                    2
                }
            }

            ResourceIds.drivewayWidthAndLengthFragment -> 3


            ResourceIds.couponFragment -> 4
            ResourceIds.plowTimingFragment -> 5
            // A custom depth gives step 6. Otherwise this gives 7, the same step as
            // addOnsFragment.
            ResourceIds.priceConfirmationFragment -> {
                if(isCustomDepth) 6 else 7
            }

            ResourceIds.addOnsFragment -> 7
            // An address with no staked answer gives 8, one missing shape or type gives 9, and a
            // complete one gives 10.
            ResourceIds.commentAndPhotosFragment -> {
                when {
                    address?.isStaked == null -> 8
                    address?.drivewayShape == null || address?.drivewayType == null -> 9
                    else -> 10
                }
            }
            // These two screens get fixed steps, while buildDirections still checks the address
            // before leaving the shape screen.
            ResourceIds.drivewayShapeFragment -> 9
            ResourceIds.stakedFragment -> 10

            else -> 0
        }
        Logger.log("AAA 2 current : $step")
    }

    fun setSnowDepthOverride(snowDepth:Int?){
        this.snowDepthOverride = snowDepth
    }

    fun setWhiteGloveCarCount(count:Int){
        this.whiteGloveCarCount = count
    }

    fun setWhiteGloveCarNotes(notes:String?){
        this.whiteGloveCarNotes = notes
    }

    /**
     * A null argument counts as blowing, so only an explicit false switches couponFragment to the
     * toMelnoTix destination.
     */
    fun setBlowing(blowing:Boolean?){
        isBlowing = blowing ?: true
    }

    /**
     * The snowDepth key is always present, even when it holds null. Example: addonIds [30001] with
     * a count of 2 adds addonInfo = [{30001: {whiteGloveCarCount: 2, whiteGloveCarNotes: notes}}].
     */
    override fun toRequestMap(): Map<String, Any?> {

        return mutableMapOf<String, Any?>(
            "scheduledTime" to scheduledTime,
            "snowDepth" to snowDepthOverride,
            "addonIds" to addonIds,
            "jobNotes" to jobNotes
        ).apply {

            // The address id is checked first, so requireAddressId cannot throw here, and a
            // missing id leaves the key out.
            address?.id?.also {
                this["addressId"] = requireAddressId()
            }

            // Add-on 30001 carries the white-glove car details
            if (addonIds.contains(30001)) {
                this["addonInfo"] = listOf(
                    mapOf(
                        30001 to mapOf(
                            "whiteGloveCarCount" to whiteGloveCarCount,
                            "whiteGloveCarNotes" to whiteGloveCarNotes
                        )
                    )
                )
            }
        }

    }

    override fun resetDuration() {
        durationDays = 10
    }

    /**
     * updateStep runs first, so step changes even for an id that then reaches the throw.
     */
    override fun buildDirections(id: Int): (NavEvent) {
        updateStep(id)

        val directions = when (id) {
            ResourceIds.drivewayFragment -> {
                // This is the same test as in updateStep. Known dimensions go to the default
                // address action (step 3). Missing ones open the width-and-length screen (step 2),
                // which needs a non-null address.
                if (address?.hasDrivewayWidthAndLength() == true) {
                    AddressFragmentDirections.actions.toDefault()
                } else {
                    AddressFragmentDirections.actions.toDrivewayWidthLength(
                        jobType,
                        address!!
                    )
                }
            }

            ResourceIds.couponFragment -> {
                if(isBlowing) {
                    JobNavigationDirections.directions.toTorvoDor(jobType)
                }else{
                    JobNavigationDirections.directions.toMelnoTix(jobType)
                }
            }

            ResourceIds.plowTimingFragment -> {
                SnowDepthDirections.toSnowDepth(jobType)
            }

            ResourceIds.priceConfirmationFragment -> {
                // The custom-depth screen receives jobType, while the default price screen takes
                // no arguments.
                if(isCustomDepth){
                    PriceFragmentDirections.toCustomDepthPrice(jobType)
                }else {
                    PriceFragmentDirections.toDefaultPrice()
                }
            }
            ResourceIds.addOnsFragment -> AddOnDirections.toAddOns()

            ResourceIds.commentAndPhotosFragment -> {
                when {
                    address?.isStaked == null -> OrderWelteRoDirections.toDrivewayStaked(
                        jobType,
                        address!!
                    )

                    // For the checkout branch below, requireAddressString and requireAddressId
                    // throw if addressString or the address id is null.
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
            ResourceIds.drivewayWidthAndLengthFragment -> DrivewayWidthAndLengthDirections.toDrivewayWidthAndLength()

            ResourceIds.drivewayShapeFragment -> {
                // Once both shape and type are known, this goes straight to checkout. Otherwise it
                // reopens size and type selection.
                if (address?.drivewayShape != null && address?.drivewayType != null) {
                    JobFlowDirections.toCheckoutDirections(
                        jobType, scheduledTime, requireAddressString(), address?.addressString ?: "",
                        requireAddressId()
                    )
                } else {
                    JobFlowDirections.toDrivewaySizeAndTypeDirections(jobType, address!!)
                }
            }

            // The staked screen always goes to checkout, so addressString and the address id must
            // already be set.
            ResourceIds.stakedFragment -> ToCheckoutFragmentDirections.toCheckoutFragment(
                jobType, scheduledTime, requireAddressString(), address?.addressString ?: "",
                requireAddressId()
            )

            else -> throw UnsupportedOperationException()
        }

        return NavEvent.NavigateDirections(directions)
    }


    /**
     * Each snow type has its own page. Any other jobType gives an empty string.
     */
    override val serviceDetailsUrl: String
        get() = when (jobType) {
            JobType.VALBENEX -> "https://order.vendor.example/plowing/price/service-details"
            JobType.SNOW_SHOVELING -> "https://order-test.vendor.example/shoveling/service-details"
            JobType.SNOW_BLOWING -> "https://order-test.vendor.example/torvodor/service-details"
            else -> ""
        }

    companion object
}
