/*
 * Holds a SaltingOrderFlow and changes its areaLength and areaSize in steps of one, sending each
 * new length to the view through onDeselected and each new size through onSelected. setAddress has
 * to be called first, because while address is null every step changes nothing and reports null.
 * Through these methods, length stays within 1..25 and size within 1..5.
 */
package app.checkout

import app.di.factory.DisposableValueHolder
import app.salting.SaltingOrderFlow
import view.contracts.SelectionView
import javax.inject.Inject

class DrivewayPresenter @Inject constructor() : DisposableValueHolder<SelectionView>()  {

    private var address: SaltingOrderFlow? = null

    fun decrementLength() {
        // The length never drops below 1: at 1 it is left as is, but the view is still sent the
        // current length.
        address?.areaLength?.let { if (it > 1) address?.areaLength =  address?.areaLength?.minus(1) }
        view?.onDeselected(address?.areaLength)
    }

    fun incrementLength() {
        val currentLength: Int? = address?.areaLength
        // A null length becomes 1 (0 + 1), and otherwise it grows only while below 25, so 24
        // becomes 25 and 25 stays 25.
        if (currentLength == null || currentLength < 25) address?.apply {areaLength = (areaLength ?: 0).plus(1)}
        view?.onDeselected(address?.areaLength)
    }

    fun decrementWidth() {
        address?.areaSize?.let { if (it > 1) address?.areaSize = (address?.areaSize?.minus(1)) }
        view?.onSelected(address?.areaSize)
    }

    fun incrementWidth() {
        val currentLength: Int? = address?.areaSize
        // This follows the same rule as length but stops at 5, so 4 becomes 5 and 5 stays 5.
        if (currentLength == null ||  currentLength < 5) address?.apply {areaSize = (areaSize ?: 0).plus(1)}
        view?.onSelected(address?.areaSize)
    }

    fun setAddress(address: SaltingOrderFlow?) {
        this.address = address
        // Any exception while seeding is swallowed, so the view is still updated below with
        // whatever was set.
        try {
            if (address != null) {
                if (address.areaSize == null) {
                    // A missing value is seeded from the response's driveway dimension through
                    // toInt, or set to 1 when the response or the dimension is null.
                    address.areaSize = address.addressResponse?.drivewayWidth?.toInt() ?: 1
                }
                if (address.areaLength == null) {
                    address.areaLength = address.addressResponse?.drivewayLength?.toInt() ?: 1
                }
            }
        } catch(e: Exception) {}
        view?.onSelected(address?.areaSize)
        view?.onDeselected(address?.areaLength)
    }

}
