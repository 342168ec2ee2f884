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

    var state: BookingFlow? = null

    /**
     * Progress hides in doFinally, so it clears on success, error or disposal. A null state sends
     * empty notes and false.
     */
    fun fetchSummary(coupon: String?): Observable<OrderSummary> {
        return repository.getOrderSummary(state?.notes ?: "", coupon, state?.isEnabled ?: false)
                .doOnSubscribe { mContract?.showProgress() }
                .doFinally { mContract?.hideProgress() }
    }

    fun applySummary(summary: OrderSummary) {
        // A summary with no coupon sets this to null, which re-enables the coupon field below.
        state?.description = summary.couponExtraInfo?.coupon
        mContract?.showDetailItems(summary.detailItemsWithTotal)
        mContract?.setCouponSummary(summary.couponExtraInfo?.summaryText)
        var totalDisplay = "0"
        summary.totalPrice?.price?.let { totalDisplay = PriceFormatter.format(it) }
        // A literal dollar sign followed by the formatted price; a missing price shows "$0".
        mContract?.setTotalPrice("$$totalDisplay")
        mContract?.setDescriptionText(state?.description ?: "")
        mContract?.setDetailIdsVisible(summary.hasDetailIds())
        mContract?.setAdditionalInfoText(summary.additionalInfo ?: "")
        if (state?.description != null) {
            mContract?.setCouponFieldEnabled(false)
        } else {
            mContract?.setCouponFieldEnabled(true)
            mContract?.setDescriptionText("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        //Remove order item from booking request
        state?.addonIds?.removeAll { bookingId ->
            bookingId?.toInt() == orderSummaryDetail.id?.toInt()
        }
        //Remove order item from booking request
        repository.deleteOrderItem(state?.notes ?: "", orderSummaryDetail.id?.toString()
                ?: "")
                .doOnSubscribe { mContract?.showProgress() }
                .doFinally { mContract?.hideProgress() }
                .flatMap { fetchSummary(state?.description) }
                .subscribe({ applySummary(it) }, { _ ->

                })
    }

    override fun getTitle(): String? {
        return state?.description
    }

    override fun getSubtitle(): String {
        return state?.notes ?: ""
    }

    override fun setSelectedCard(card: Card?) {
        state?.card = card
    }

    override fun setCardNumber(phone: String?) {
        // A non-null argument replaces the held coupon; null keeps it. The summary is fetched in
        // both cases.
        phone?.let { state?.description = phone }
        fetchSummary(state?.description)
                .subscribe({ applySummary(it) }, { throwable ->
                    mContract?.showThrowable(throwable)
                })
        val card = state?.card
        // With no selected card, the user's cards are loaded; otherwise only the stored card's
        // last four digits are shown.
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            mContract?.setCardLastFour(card.last4)
        }
        // Falls back to priceLabel when there is no address string.
        mContract?.setAddress(state?.address?.addressString ?: state?.priceLabel)
        mContract?.setScheduledTime(state?.scheduledTime)
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        mContract?.showSelectedDetail(orderSummaryDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the add-card request is handled. A non-OK result reloads cards only if the intent
        // carries "refresh" set to true.
        if (requestCode == AddNewCardActivity.resultCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                mContract?.setCardLastFour(card?.last4 ?: "No Card found")
            } else {
                if (data != null && data.getBooleanExtra("refresh", false)) {
                    loadUserCards(getUserCards)
                }
            }
        }
    }

    override fun showError(coupon: String, z: Boolean) {
        // A blank coupon is rejected before any network call.
        if (coupon.isBlank()) {
            mContract?.showError(PMException(-1, "Coupon can not be blank!"))
        } else {
            // Cleared first, so this fetch sends false. When z is false, no coupon is sent.
            state?.isEnabled = false
            fetchSummary(if (z) coupon else null)
                    .subscribe({ applySummary(it) }, { throwable -> mContract?.showThrowable(throwable) })
        }
    }

    override fun showLoading() {
        mContract?.showLoading()
    }

}
