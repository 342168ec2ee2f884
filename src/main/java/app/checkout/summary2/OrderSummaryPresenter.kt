/*
 * Drives a checkout order-summary screen. The `cart` BookingFlow holds the quotation id, coupon,
 * enabled flag, item ids and card. JobRepository supplies summaries for that quotation, and
 * bindOrderSummary pushes them into a CheckoutView. Applying a coupon, deleting an item or setting
 * a card number first changes `cart` and then refetches, so the next request reads what they left
 * behind. While `cart` is null, writes are skipped and most reads fall back to empty strings,
 * false or null.
 */
package app.checkout.summary2

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.booking6.BookingFlow
import app.cards2.CardsPresenter
import checkout.CheckoutView
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import configuration.GetConfiguration
import io.reactivex.Observable
import javax.inject.Inject

class OrderSummaryPresenter @Inject constructor(
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val getConfiguration: GetConfiguration,
    private val valbenexPreferences: UserPrefs
) : CardsPresenter() {
    var cart: BookingFlow? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the add-card screen are handled. A successful result stores the
        // returned card and shows its last4 on the button. Any other result whose intent carries
        // refresh=true reloads the card list.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                viewOf(this)?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, apply: Boolean) {
        if (coupon.isBlank()) {
            // A blank coupon is rejected locally, so no request is sent.
            val th = PMException(-1, "Coupon can not be blank!")
            viewOf(this)?.showError(th)
            return
        }
        // Clearing enabled first makes fetchOrderSummary send false. When apply is false, the
        // coupon is replaced by null, which asks for the summary without one.
        cart?.enabled = false
        fetchOrderSummary(if (apply) coupon else null)
            .subscribe(
                { bindOrderSummary(it) },
                { viewOf(this)?.showThrowable(it) }
            )
    }

    fun bindOrderSummary(it: OrderSummary) {
        val detailItemsWithTotal = it.getDetailItemsWithTotal()
        // The response's coupon overwrites cart.description. A coupon missing from the response
        // becomes null here and selects the remove-coupon branch at the end.
        cart?.description = it.couponExtraInfo?.coupon

        viewOf(this)?.showSummaryDetails(detailItemsWithTotal)

        val couponSummary = it.couponExtraInfo?.getSummaryText()
        viewOf(this)?.showCouponMessage(couponSummary)

        // A price of 12.5 is shown as "$" plus PriceFormatter's text. A missing price shows "$0".
        val price = it.totalPrice?.price?.let { amount -> PriceFormatter.format(amount.toFloat()) } ?: "0"
        viewOf(this)?.showTotal("$$price")

        val description = (cart?.description ?: "")
        viewOf(this)?.applyCouponCode(description)
        viewOf(this)?.setLoading(it.hasDetailIds())
        viewOf(this)?.showDisclaimer(it.additionalInfo ?: "")

        if (cart?.description != null) {
            viewOf(this)?.hideRemoveCouponButton(false)
        } else {
            viewOf(this)?.hideRemoveCouponButton(true)
            viewOf(this)?.applyCouponCode("")
        }
    }

    override fun showLoading() {
        viewOf(this)?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        viewOf(this)?.confirmRemove(orderSummaryDetail)
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        run {
            // Missing quotation or item ids are sent as empty strings.
            jobRepo.deleteOrderItem(
                cart?.quotationId ?: "",
                orderSummaryDetail.id?.toString() ?: ""
            )
                .doOnSubscribe { viewOf(this)?.showProgress() }
                .doFinally { viewOf(this)?.hideProgress() }
                .doOnNext {
                    // Ids are compared as ints, so every entry matching the deleted item is
                    // dropped before the refetch. The refetch reuses cart.description as the
                    // coupon.
                    cart?.tags2?.removeAll { number ->
                        number?.toInt() == orderSummaryDetail.id?.toInt()
                    }
                }
                .flatMap {
                    fetchOrderSummary(cart?.description)
                }
        }.subscribe(
            { bindOrderSummary(it) }, { viewOf(this)?.showThrowable(it) }
        )
    }

    override fun setSelectedCard(card: Card?) {
        cart?.card = card
    }

    override fun setCardNumber(cardNumber: String?) {
        cardNumber?.let {
            // A null cardNumber keeps the current description. Either way the summary is refetched
            // with description as the coupon.
            cart?.description = it
        }
        fetchOrderSummary(cart?.description)
            .subscribe(
                { bindOrderSummary(it) },
                { viewOf(this)?.showThrowable(it) }
            )

        val card = cart?.card
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            viewOf(this)?.setButtonTitle(card.last4)
        }
        viewOf(this)?.let {
            // The address string is preferred, with description2 used only when it is absent.
            it.showTax(cart?.address?.addressString ?: cart?.description2)
            it.showCost(cart?.lawnId.orEmpty())
        }
    }

    override fun getTitle(): String? {
        return cart?.description
    }

    override fun getSubtitle(): String {
        return cart?.notes ?: ""
    }

    fun fetchOrderSummary(coupon: String?): Observable<OrderSummary> {
        val notes = cart?.quotationId ?: ""
        // Nothing is fetched until a caller subscribes. doFinally hides the progress on
        // completion, error or disposal.
        return jobRepo.getOrderSummary(notes, coupon, cart?.enabled ?: false)
            .doOnSubscribe {
                viewOf(this)?.showProgress()
            }
            .doFinally {
                viewOf(this)?.hideProgress()
            }
    }

    companion object {
        /**
         * A view that is not a CheckoutView makes the cast throw, while a null view yields null.
         */
        private fun viewOf(presenter: OrderSummaryPresenter): CheckoutView? =
            presenter.view as CheckoutView?
    }
}
