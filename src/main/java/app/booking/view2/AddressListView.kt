/*
 * Screen contract for choosing an address: loading, an empty state, or the addresses shown as
 * wheel items.
 */
package app.booking.view2

import app.di.factory.MvpView
import wheel.WheelItem

interface AddressListView : MvpView {
    fun hideLoading()
    fun showLoading()
    fun showEmptyState()
    fun showAddresses(addresses: List<WheelItem>)
}
