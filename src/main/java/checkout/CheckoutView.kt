package checkout

import app.di.factory.MvpView
import app.order.summary.OrderSummaryDetail

/**
 * The order summary screen that a CardsPresenter drives: summary lines, prices, coupon state and
 * the title of the payment card button.
 */
interface CheckoutView : MvpView {
    fun showSummaryDetails(items: ArrayList<OrderSummaryDetail>?)
    fun showDisclaimer(disclaimerText: String)
    fun setLoading(loading: Boolean)
    fun refreshAdapter()
    /** Shows the selected card's last four digits, or a hint such as "Add Card". */
    fun setButtonTitle(title: String)
    fun confirmRemove(item: OrderSummaryDetail)
    fun applyCouponCode(couponCode: String)
    fun showCouponMessage(couponMessage: String?)
    fun showTax(s: String?)
    fun showCost(cost: String)
    fun showTotal(total: String?)
    fun hideRemoveCouponButton(b: Boolean)
}
