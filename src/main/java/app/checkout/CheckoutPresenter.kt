/*
 * Drives a checkout screen from a shared SaltingOrderFlow state: it fetches and renders the order
 * summary, applies or drops a coupon, deletes summary items and picks a payment card. Most paths
 * call requestSummary, which fetches the summary for state.quotationId, and pass the result to
 * applySummary, which writes the returned coupon back into state.description and updates the view.
 * The state must be assigned before these calls. If it is null, requests go out with an empty
 * quotation id and a false flag.
 */
package app.checkout

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.cards2.CardsPresenter
import configuration.GetConfiguration
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import app.salting.SaltingOrderFlow
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(private val jobRepo: JobRepository,
                        private val getUserCards: CardLoader,
                        private val getConfiguration: GetConfiguration,
                        private val valbenexPreferences: UserPrefs) : CardsPresenter() {

    var state: SaltingOrderFlow? = null

    override fun getTitle() = state?.description
    override fun getSubtitle() = state?.quotationId.orEmpty()
    /**
     * A blank coupon reports an error and sends no request. Otherwise the coupon is sent only when
     * applyCoupon is true. Sending null asks for the summary without it, which lets applySummary
     * clear the coupon.
     */
    override fun showError(coupon: String, applyCoupon: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        // This flag is passed as the third argument of getOrderSummary in requestSummary.
        state?.enabled = false

        val summary = requestSummary(if (applyCoupon) coupon else null)
        summary.subscribe({ applySummary(it) }, { view?.showThrowable(it) })
    }

    override fun setSelectedCard(card: Card?) {
        state?.card = card
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    /**
     * Removes matching ids from state.addonIds, but only if that list is mutable at runtime. It
     * then deletes the item on the server and refetches the summary with the current coupon. For
     * example, detail id 7L turns addonIds [7, 12] into [12].
     */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Drop the addon whose id matches the removed summary item
        (state?.addonIds as? MutableList<Number?>)?.removeAll(arrayOf(orderSummaryDetail).SummaryMatcher())
        jobRepo
                .deleteOrderItem(state?.quotationId.orEmpty(), orderSummaryDetail.id?.toString().orEmpty())
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .flatMap { requestSummary(state?.description) }
                .subscribe({ applySummary(it) }, { view?.showThrowable(it) })
    }

    /**
     * Only the add-card request code is handled. A failed or cancelled result reloads the cards
     * only when the intent carries refresh=true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val request = AddNewCardActivity.getResultCode()
        if (requestCode == request) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    /**
     * A non-null argument replaces state.description before the summary is requested. When no card
     * is selected, the user's cards are loaded instead of showing a last4.
     */
    override fun setCardNumber(addressReference: String?) {
        addressReference?.let { state?.description = it }

        requestSummary(state?.description)
                .subscribe({ applySummary(it) }, { view?.showThrowable(it) })

        val card = state?.card
        card ?: loadUserCards(getUserCards)
        card?.let { view?.setButtonTitle(card.last4) }
        view?.showTax(state?.address?.addressString ?: state?.zone)
        view?.showCost(state?.scheduledTime.orEmpty())
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it also clears on error or
     * dispose.
     */
    fun requestSummary(coupon: String?): Observable<OrderSummary> {
        return jobRepo
                .getOrderSummary(state?.quotationId.orEmpty(), coupon,
                        state?.enabled ?: false)
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
    }

    fun applySummary(it: OrderSummary) {
        state?.description = it.couponExtraInfo?.coupon
        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        view?.showCouponMessage(it.couponExtraInfo?.getSummaryText())
        // A null price shows "$0". Otherwise the price is formatted as a float and prefixed with
        // "$".
        val total = "$" + (it.totalPrice?.price?.let { price -> PriceFormatter.format(price.toFloat()) } ?: "0")
        view?.showTotal(total)
        view?.applyCouponCode(state?.description.orEmpty())
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo.orEmpty())
        // A null coupon hides the remove button and empties the coupon field.
        if (state?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    /**
     * Ids are compared after toInt, so Long 7 matches Int 7. A null detail id matches null
     * entries.
     */
    private fun Array<OrderSummaryDetail>.SummaryMatcher()
            = { i: Number? -> i?.toInt() == this@SummaryMatcher[0].id?.toInt() }
}
