/*
 * View contract for orders: exposes the cart state and accepts a checkout listener.
 */
package orderview

import checkout2.CheckoutPage
import checkout2.CheckoutState
import order.BaseView

interface OrderView: BaseView {
  fun getCart(): CheckoutState
  fun setCheckoutListener(listener: CheckoutPage)
}
