/*
 * Interface that extends BaseView and adds one getter returning a BookingState.
 */
package app.di

import app.booking2.BookingState
import order.BaseView

interface AppComponent : BaseView {

    fun getFeatureComponent(): BookingState
}
