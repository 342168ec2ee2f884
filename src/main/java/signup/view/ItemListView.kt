/*
 * View contract to show a message, wheel items, or an empty state.
 */
package signup.view

import app.di.factory.MvpView
import wheel.WheelItem

interface ItemListView : MvpView {

    fun showMessage(message: String)

    fun showItems(items: List<WheelItem>)

    fun showEmpty()

}
