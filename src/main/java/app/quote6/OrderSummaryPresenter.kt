/*
 * Manages an order summary with card selection and coupon handling, and keeps all input in
 * quoteData. If quoteData is unset, requests use an empty id and the view gets default values.
 * notes serves as the quote id for repository calls and for the analytics event. description holds
 * the current coupon code: setCardNumber stores it, each fetch sends it, and showSummary replaces
 * it with the coupon the server returns. Each summary fetch, whether started by setup, coupon
 * entry or item removal, ends in showSummary or showThrowable.
 */
package app.quote6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import checkout.CheckoutView
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import events.EventBus
import io.reactivex.Observable
import jobflow.JobFlowState
import javax.inject.Inject

class OrderSummaryPresenter @Inject constructor(private val jobRepo: JobRepository,
                            private val userCards: CardLoader,
                            private val valbenexPreferences: UserPrefs) : CardsPresenter() {
    var quoteData: JobFlowState? = null

    override fun getSubtitle(): String {
        return quoteData?.notes ?: ""
    }

    override fun getTitle(): String? {
        return quoteData?.description
    }

    override fun setSelectedCard(card: Card?) {
        quoteData?.card = card
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null cardNumber keeps the earlier description, so the fetch below reuses the current
        // coupon.
        if (cardNumber != null)
           quoteData?.description = cardNumber

        fetchOrderSummary(quoteData?.description)
                .subscribe({ showSummary(it) }, { view?.showThrowable(it) })

        // With no stored card, the user's cards are loaded; otherwise the stored card's last4
        // labels the button.
        val selectedCard = quoteData?.card
        if (selectedCard == null)
            loadUserCards(userCards)
        else
            view?.setButtonTitle(selectedCard.last4)

        // The address string is preferred, and jobTitle is shown only when there is no address.
        view?.showTax(quoteData?.address?.addressString
                ?: quoteData?.jobTitle)
        view?.showCost(quoteData?.startDate ?: "")
    }
    fun showSummary(summary: OrderSummary) {
        // The server's coupon overwrites the local one. A coupon the server leaves out becomes
        // null here, and the branch below then clears the coupon field.
        quoteData?.description = summary.couponExtraInfo?.coupon


        view?.showSummaryDetails(summary.getDetailItemsWithTotal())
        // A missing total price shows "$0".
        view?.showTotal("$" + (summary.totalPrice?.price?.let { PriceFormatter.formatPrice(it.toFloat()) } ?: "0"))
        view?.applyCouponCode(quoteData?.description ?: "")
        view?.setLoading(summary.hasDetailIds())
        view?.showDisclaimer(summary.additionalInfo ?: "")
        if (quoteData?.description != null) view?.hideRemoveCouponButton(false)
        else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }
    override fun selectCard(detail: OrderSummaryDetail) {
        view?.confirmRemove(detail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the add-card request are handled. A cancelled result without a true
        // "refresh" extra changes nothing.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                // "No Card found" appears when the intent carries no card, and that null is still
                // stored as the selected card.
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(userCards)
            }
        }
    }

    /**
     * Remove the add on item from the order summary card and view, then re-fetch the order summary
     */
    override fun showCard(detail: OrderSummaryDetail) {
        // flatMap makes the analytics event and the second fetch wait until the delete emits. A
        // missing detail id is sent as an empty string.
        jobRepo.deleteOrderItem(quoteData?.notes ?: "", detail.id?.toString() ?: "")
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .flatMap {
                    EventBus.publish(
                            BaseEvent(EventName.EVENT_MOWZ_ADD_ON_DELETE,
                                    Bundle().apply { quoteData?.notes?.let { putString("quotation_id", it) } })
                    )
                    // The second fetch sends the current coupon, so removing an item keeps it.
                    fetchOrderSummary(quoteData?.description)
                }
                .subscribe({ showSummary(it) }, { view?.showThrowable(it) })
    }

    override fun showError(couponCode: String, isItCoupon: Boolean) {
        // The blank check runs before isItCoupon is read, so a blank code returns an error even
        // when a fetch without a coupon is requested.
        if (couponCode.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        // When isItCoupon is false, the code is ignored and the summary is fetched with no coupon.
        fetchOrderSummary(if (isItCoupon) couponCode else null)
                .subscribe({ showSummary(it) }, { view?.showThrowable(it) })
    }

    /**
     * quoteData is read when this is called, and enabled defaults to false. Progress is shown on
     * each subscription and hidden when it ends, whether by success or by error.
     */
    fun fetchOrderSummary(coupon: String?): Observable<OrderSummary> = jobRepo.getOrderSummary(quoteData?.notes
            ?: "", coupon, quoteData?.enabled ?: false)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }

    override fun showLoading() {
        view?.refreshAdapter()
    }
}
