/*
 * Declares step navigation callbacks and a wheel-selection callback for an MVP view.
 */
package app.listeners

import app.di.factory.MvpView
import wheel.WheelItem

interface ServiceListener: MvpView {

    fun onNext()
    fun onCancel()
    fun onFinish()

    fun onItemsSelected(wheelItem: List<WheelItem>?)
}
