/*
 * Tracks two driveway counters on a shared booking: bind defaults them from the address and pushes
 * them to the RangeView, and the step methods move them by one within fixed limits.
 */
package app.torvodor

import app.booking.BookingState
import app.di.factory.DisposableValueHolder
import app.verification.RangeView
import javax.inject.Inject

class DrivewayCounter @Inject constructor() : DisposableValueHolder<RangeView>() {
    private var checkoutDetails: BookingState? = null

    /**
     * estimatedTime stays within 1 to 25; a null value counts as 0, so decrement keeps it null and
     * increment sets it to 1.
     */
    fun  decrementLength() {
        if (checkoutDetails?.estimatedTime?:0 > 1) {
            checkoutDetails?.apply { estimatedTime = (estimatedTime?:0) - 1 }
        }
        value?.setMaxValue(checkoutDetails?.estimatedTime)
    }

    fun incrementLength() {
        if (checkoutDetails?.estimatedTime ?: 0 < 25) {
            checkoutDetails?.apply { estimatedTime = (estimatedTime?:0) + 1 }
        }

        value?.setMaxValue(checkoutDetails?.estimatedTime)
    }

    fun decrementWidth() {
        if (checkoutDetails?.snowDepth ?: 0 > 1) {
            checkoutDetails?.apply { snowDepth = (snowDepth?:0) - 1 }
        }

        value?.setMinValue(checkoutDetails?.snowDepth)
    }

    /**
     * snowDepth follows the same rule with limits 1 to 5.
     */
    fun incrementWidth() {
        if (checkoutDetails?.snowDepth ?: 0 < 5) {
            checkoutDetails?.apply { snowDepth = (snowDepth?:0) + 1 }
        }

        value?.setMinValue(checkoutDetails?.snowDepth)
    }

    fun bind(checkOutResponse: BookingState?) {
        checkoutDetails = checkOutResponse
        // If a conversion throws, the exception is discarded and any field not yet defaulted stays
        // null; a failing width also skips the length default.
        try {
            //Set these fields from user's address if not already set
            if (checkOutResponse?.snowDepth == null) {
                checkOutResponse?.snowDepth = checkOutResponse?.address?.drivewayWidth?.toInt() ?: 1
            }
            if (checkOutResponse?.estimatedTime == null) {
                checkOutResponse?.estimatedTime = checkOutResponse?.address?.drivewayLength?.toInt() ?: 1
            }
        }
        catch (e: Exception) {

        }

        value?.setMinValue(checkOutResponse?.snowDepth)
        value?.setMaxValue(checkOutResponse?.estimatedTime)
    }
}
