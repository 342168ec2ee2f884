package app.checkout2

import app.booking3.BookingFlowViewModel
import app.di.factory.DisposableValueHolder
import app.view2.ItemSelectionListener
import javax.inject.Inject

class DrivewayPresenter @Inject constructor() : DisposableValueHolder<ItemSelectionListener?>() {
    /**
     * Null until bind. While null, every step is a no-op and the listener receives null.
     */
    private var model: BookingFlowViewModel? = null

    /**
     * Driveway depth never drops below 1.
     */
    fun decrementLength() {
        if (model?.getDrivewayDepth() != null) {
            if (model?.getDrivewayDepth()!! > 1) model?.setDrivewayDepth(
                model?.getDrivewayDepth()!!.minus(
                    1
                )
            )
        }
        // Depth is reported through onItemDeselected and snow depth through onItemSelected; the
        // listener tells the two apart by callback.
        viewValue5?.onItemDeselected(model?.getDrivewayDepth())
    }

    fun incrementLength() {
        // Depth is capped at 25. An unset depth becomes 1.
        if (model?.getDrivewayDepth() == null || model?.getDrivewayDepth()!! < 25) model?.setDrivewayDepth(
            (model?.getDrivewayDepth() ?: 0).plus(
                1
            )
        )
        viewValue5?.onItemDeselected(model?.getDrivewayDepth())
    }

    fun decrementWidth() {
        if (model?.getSnowDepth() != null) {
            if (model?.getSnowDepth()!! > 1) model?.setSnowDepth(
                model?.getSnowDepth()!!.minus(
                    1
                )
            )
        }
        viewValue5?.onItemSelected(model?.getSnowDepth())
    }

    fun incrementWidth() {
        // Snow depth is capped at 5. An unset value becomes 1.
        if (model?.getSnowDepth() == null || model?.getSnowDepth()!! < 5) model?.setSnowDepth(
            (model?.getSnowDepth() ?: 0).plus(
                1
            )
        )
        viewValue5?.onItemSelected(model?.getSnowDepth())
    }

    fun bind(model: BookingFlowViewModel?) {
        this.model = model
        // Seeds unset values from the saved address, falling back to 1. An exception keeps the
        // current values, and the listener is still updated below.
        try {
            if (model?.getSnowDepth() == null) model?.setSnowDepth(
                model.getAddressResponse()
                    ?.getDrivewayWidth()?.toInt() ?: 1
            )
            if (model?.getDrivewayDepth() == null) model?.setDrivewayDepth(
                model.getAddressResponse()
                    ?.getDrivewayLength()?.toInt() ?: 1
            )
        } catch (e: Exception) {
        }
        viewValue5?.onItemSelected(model?.getSnowDepth())
        viewValue5?.onItemDeselected(model?.getDrivewayDepth())
    }
}
