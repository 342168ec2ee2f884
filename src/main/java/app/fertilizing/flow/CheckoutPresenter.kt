/*
 * Drives the checkout summary screen. Each refresh goes through requestCheckout, which fetches an
 * order summary from the job repository using the shared flowState, and then renderCheckout, which
 * pushes the totals, coupon and disclaimer to the view. Deleting an item, changing the coupon and
 * re-entering the screen all end in that same request-then-render path.
 */
package app.fertilizing.flow

import android.app.Activity.RESULT_OK
import android.content.Intent
import app.api.job.JobRepository
import app.booking.quote.QuoteViewModel
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
        private val jobRepo: JobRepository,
        private val getUserCards: CardLoader,
        private val valbenexPreferences: UserPrefs) : CardsPresenter() {

    /**
     * Shared quote state that every request reads and that renderCheckout, showError and
     * setSelectedCard rewrite. While it is null, requests go out with an empty quote id and a
     * false flag.
     */
    var flowState: QuoteViewModel? = null


    /**
     * A missing quote id is sent as empty and a missing enabled flag as false; the progress dialog
     * shows on subscribe and hides after success, error or disposal.
     */
    fun requestCheckout(coupon: String?): Observable<OrderSummary> {
        val quoteId = flowState?.quotationId ?: ""
        return jobRepo.getOrderSummary(quoteId, coupon, flowState?.enabled ?: false)
                .doOnSubscribe {
                    view?.showProgressDialog()
                }
                .doFinally { view?.hideProgress() }
    }


    fun renderCheckout(it: OrderSummary) {
        // The coupon from the response overwrites description. A summary without couponExtraInfo
        // therefore clears the stored coupon, and the branch below then treats the screen as
        // having no coupon.
        flowState?.description = it?.couponExtraInfo?.coupon
        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        // A missing price falls back to "0". The template below adds a literal dollar sign, so
        // showTotal receives "$0" in that case.
        val totalPrice = it?.totalPrice?.price?.let { PriceFormatter.formatPrice(it.toFloat()) } ?: "0"
        view?.showTotal("$$totalPrice")
        view?.applyCouponCode(flowState?.description ?: "")
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo ?: "")

        // The coupon input is offered again only while no coupon is applied
        if (flowState?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    /**
     * Deletes the tapped item by its id, together with the flowState notes, then re-requests the
     * summary with the current coupon. The progress dialog is shown once for the delete and again
     * for the refresh.
     */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        val notes = flowState?.notes ?: ""
        val orderId = orderSummaryDetail.id?.toString() ?: ""
        jobRepo.deleteOrderItem(notes, orderId).doOnSubscribe {
            view?.showProgressDialog()
        }
            .doFinally { view?.hideProgress() }
            .flatMap { requestCheckout(flowState?.description) }
            .subscribe({ overSummary ->
                renderCheckout(overSummary)
            }, { throwable ->
                view?.showThrowable(throwable)
            })

    }

    override fun getTitle(): String? {
        return flowState?.description
    }

    override fun getSubtitle(): String {
        return flowState?.quotationId ?: ""
    }

    /**
     * Only results for AddNewCardActivity's code are handled. On success the returned card is
     * selected and its last4 is shown on the button. Otherwise, a "refresh" extra set to true
     * reloads the user's cards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode()) {
            val card: Card?
            if (resultCode == RESULT_OK && data != null) {
                card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else {
                if (data != null && data.getBooleanExtra("refresh", false))
                    loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, error: Boolean) {

        // Empty or whitespace-only coupons are rejected locally, before any request is made.
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        flowState?.enabled = false
        // With error false the coupon is sent as null, so showError("ABC", false) requests without
        // a coupon. With error true, "ABC" is sent.
        val single = requestCheckout(if (!error) null else coupon)
        single.subscribe({ orderSummary -> renderCheckout(orderSummary) }, { throwable -> view?.showThrowable(throwable) })
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    /**
     * Only asks the view to confirm; nothing is removed here.
     */
    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        flowState?.card = card
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null argument keeps the current description, which is then sent as the coupon.
        cardNumber?.let { flowState?.description = it }

        val single = requestCheckout(flowState?.description)
        single.subscribe({ orderSummary -> renderCheckout(orderSummary) }, { throwable -> view?.showThrowable(throwable) })

        val card = flowState?.card
        // With no card selected, the user's cards are loaded instead of setting the button title.
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }
        // Falls back to schedule when the address or its string is null.
        view?.showTax(flowState?.address?.addressString
                ?: flowState?.schedule)
        view?.showCost(flowState?.zipCode.orEmpty())
    }
}
