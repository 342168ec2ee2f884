/*
 * Adjusts two counters on a BookingFlowViewModel and reports each new value through viewValue5:
 * drivewayDepth via onItemDeselected, snowDepth via onItemSelected. bind must run first, because
 * it stores the model and fills in missing depths from its address. Before that, every adjust
 * method changes nothing and reports null.
 */
package app.checkout2

import app.booking3.BookingFlowViewModel
import app.di.factory.DisposableValueHolder
import app.view2.ItemSelectionListener
import javax.inject.Inject

class DrivewayPresenter @Inject constructor() : DisposableValueHolder<ItemSelectionListener?>() {
    private var model: BookingFlowViewModel? = null

    fun decrementLength() {
        if (model?.drivewayDepth != null) {
            // Floors at 1: a depth of 1 stays 1, and a null depth stays null.
            if (model?.drivewayDepth!! > 1) model?.drivewayDepth = (
                model?.drivewayDepth!!.minus(
                    1
                )
            )
        }
        viewValue5?.onItemDeselected(model?.drivewayDepth)
    }

    fun incrementLength() {
        // Caps at 25. A null depth starts from 0, so the first call gives 1, and 25 stays 25.
        if (model?.drivewayDepth == null || model?.drivewayDepth!! < 25) model?.drivewayDepth = (
            (model?.drivewayDepth ?: 0).plus(
                1
            )
        )
        viewValue5?.onItemDeselected(model?.drivewayDepth)
    }

    fun decrementWidth() {
        if (model?.snowDepth != null) {
            if (model?.snowDepth!! > 1) model?.snowDepth = (
                model?.snowDepth!!.minus(
                    1
                )
            )
        }
        viewValue5?.onItemSelected(model?.snowDepth)
    }

    fun incrementWidth() {
        // Caps at 5: 4 becomes 5, and 5 stays.
        if (model?.snowDepth == null || model?.snowDepth!! < 5) model?.snowDepth = (
            (model?.snowDepth ?: 0).plus(
                1
            )
        )
        viewValue5?.onItemSelected(model?.snowDepth)
    }

    fun bind(model: BookingFlowViewModel?) {
        this.model = model
        // If a conversion throws, the exception is swallowed and any depth not yet filled stays
        // null.
        try {
            // Falls back to 1 when there is no address or width.
            if (model?.snowDepth == null) model?.snowDepth = (
                model.address
                    ?.drivewayWidth?.toInt() ?: 1
            )
            if (model?.drivewayDepth == null) model?.drivewayDepth = (
                model.address
                    ?.drivewayLength?.toInt() ?: 1
            )
        } catch (e: Exception) {
        }
        viewValue5?.onItemSelected(model?.snowDepth)
        viewValue5?.onItemDeselected(model?.drivewayDepth)
    }
}
