/*
 * Loads and renders the order summary for the booking's quotation and keeps the shared BookingFlow
 * state in step with coupon, add-on and card changes. Each change calls fetchSummary, which asks
 * the repository for a fresh summary, and the result is passed to applySummary for display.
 * Removing an add-on deletes it on the server and then refetches. Card selection comes from
 * loadUserCards or from the add-card activity result, and is stored on state for later steps.
 */
package checkout3

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.booking7.BookingFlow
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

class OrderSummaryPresenter @Inject constructor(jobRepo: JobRepository,
                            private val getUserCards: CardLoader, private val preferences: UserPrefs) : CardsPresenter() {
    private val repository = jobRepo

    /**
     * Read and written by every method. While it is null, requests use an empty quotation id, and
     * coupon or card changes are not kept.
     */
    var state: BookingFlow? = null

    /**
     * Progress hides in doFinally, so it clears on success, error or disposal. A null state sends
     * an empty quote id and false.
     */
    fun fetchSummary(coupon: String?): Observable<OrderSummary> {
        return repository.getOrderSummary(state?.quotationId ?: "", coupon, state?.enabled ?: false)
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
    }

    fun applySummary(summary: OrderSummary) {
        state?.description = summary.couponExtraInfo?.coupon
        view?.showSummaryDetails(summary.getDetailItemsWithTotal())
        view?.showCouponMessage(summary.couponExtraInfo?.getSummaryText())
        // The total falls back to "0" when the summary has no price, and the dollar sign is
        // literal. A formatted value of 12.50 shows as $12.50, and a missing price shows as $0.
        var totalDisplay = "0"
        summary.totalPrice?.price?.let { totalDisplay = PriceFormatter.format(it) }
        view?.showTotal("$$totalDisplay")
        view?.applyCouponCode(state?.description ?: "")
        view?.setLoading(summary.hasDetailIds())
        view?.showDisclaimer(summary.additionalInfo ?: "")
        // description now holds the summary's coupon. When it is null, the remove button is hidden
        // and the entered code is cleared.
        if (state?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // The snapshot is taken before filtering so doOnError can restore the add-on ids if the
        // delete fails. Ids match by their Int values, and a successful delete refetches the
        // summary with the current coupon.
        val previousAddonIds = state?.addonIds
        //Remove order item from booking request
        state?.addonIds = state?.addonIds?.filterNot { bookingId ->
            bookingId?.toInt() == orderSummaryDetail.id?.toInt()
        }
        //Remove order item from booking request
        repository.deleteOrderItem(state?.quotationId ?: "", orderSummaryDetail.id?.toString()
                ?: "")
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .doOnError { state?.addonIds = previousAddonIds }
                .flatMap { fetchSummary(state?.description) }
                .subscribe({ applySummary(it) }, { throwable ->
                    view?.showThrowable(throwable)
                })
    }

    /**
     * The title is the coupon text held in state.
     */
    override fun getTitle(): String? {
        return state?.description
    }

    override fun getSubtitle(): String {
        return state?.quotationId ?: ""
    }

    override fun setSelectedCard(card: Card?) {
        state?.card = card
    }

    override fun setCardNumber(phone: String?) {
        // A null argument keeps the current description, and the summary is refetched with it.
        phone?.let { state?.description = phone }
        fetchSummary(state?.description)
                .subscribe({ applySummary(it) }, { throwable ->
                    view?.showThrowable(throwable)
                })
        val card = state?.card
        // With no selected card, the user's cards are loaded; otherwise the button shows the
        // card's last4.
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }
        // The tax line prefers the address string and falls back to the price label. The cost line
        // shows the scheduled time or an empty string.
        view?.showTax(state?.address?.addressString ?: state?.priceLabel)
        view?.showCost(state?.scheduledTime.orEmpty())
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the add-card request is handled. A result other than OK reloads the cards only when
        // the intent carries a true "refresh" extra.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else {
                if (data != null && data.getBooleanExtra("refresh", false)) {
                    loadUserCards(getUserCards)
                }
            }
        }
    }

    override fun showError(coupon: String, z: Boolean) {
        // A blank coupon such as "  " is rejected locally with code -1, and no request is sent.
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
        } else {
            // enabled is cleared before fetchSummary reads it. z decides whether the coupon is
            // sent or null is sent in its place.
            state?.enabled = false
            fetchSummary(if (z) coupon else null)
                    .subscribe({ applySummary(it) }, { throwable -> view?.showThrowable(throwable) })
        }
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

}
