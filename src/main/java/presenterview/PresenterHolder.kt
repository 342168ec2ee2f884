/*
 * View contract that also exposes the address parameters held as presenter state.
 */
package presenterview

import app.order.AddressParams
import order.BaseView

interface PresenterHolder : BaseView {

    val presenterState: AddressParams

}
