/*
 * Drives the checkout screen from a mutable BookingFlow session that every method reads and
 * writes. setCardNumber starts the screen: it requests an order summary, loads or shows the
 * selected card, and shows tax and cost. Each fetched summary goes through applySummary, which
 * stores the server's coupon back into the session and refreshes the view. Removing an item and
 * applying or clearing a coupon both end in a fresh summary fetch. A null session or view turns
 * the matching updates into no-ops.
 */
package ui

import android.app.Activity
import android.content.Intent
import app.cards2.CardsPresenter
import checkout.CheckoutView
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import app.api.job.JobRepository
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import trimming.BookingFlow
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val valbenexPreferences: UserPrefs
) : CardsPresenter() {

    /**
     * Shared state for all methods; it must be set before setCardNumber or any fetch, because the
     * quotation id, coupon and enabled flag are all read from it.
     */
    var session: BookingFlow? = null

    override fun getTitle(): String? = session?.description

    override fun getSubtitle(): String = session?.quotationId ?: ""


    /**
     * Nothing is requested until subscribed. doFinally hides progress after completion, error or
     * disposal alike.
     */
    fun fetchSummary(coupon: String?): Observable<OrderSummary> =
        jobRepo.getOrderSummary(session?.quotationId ?: "", coupon, session?.enabled ?: false)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }

    override fun setCardNumber(number: String?) {
        if (number != null) session?.description = number
        // A null number keeps the previous description, which is then sent as the coupon.
        fetchSummary(session?.description).subscribe(::applySummary) { view?.showThrowable(it) }


        // With no card chosen, the user's cards are loaded; otherwise the button shows the chosen
        // card's last four digits.
        if (session?.card == null) loadUserCards(getUserCards)
        else view?.setButtonTitle(session?.card?.last4.orEmpty())

        // Falls back to gateSize when there is no address or its string is null.
        view?.showTax(session?.address?.addressString ?: session?.gateSize)
        view?.showCost(session?.scheduleTime ?: "")
    }

    fun applySummary(summary: OrderSummary) {
        session?.apply {
            // Overwrites description with the server's coupon, or null when none applied, which also
            // changes title.
            description = summary.couponExtraInfo?.coupon
        }
        view?.apply {
            showSummaryDetails(summary.getDetailItemsWithTotal())
            showCouponMessage(summary.couponExtraInfo?.getSummaryText())
            showTotal("$" + (summary.totalPrice?.price?.let { PriceFormatter.format(it.toFloat()) }
                    ?: "0"))
            applyCouponCode(session?.description.orEmpty())
            setLoading(summary.hasDetailIds())
            showDisclaimer(summary.additionalInfo.orEmpty())
        }
        // A surviving coupon shows the remove button; with none, the button is hidden and the
        // coupon field cleared.
        session?.description?.let {
            view?.hideRemoveCouponButton(false)
        } ?: run {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }


    override fun setSelectedCard(card: Card?) {
        session?.card = card
    }


    override fun selectCard(summaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(summaryDetail)
    }

    override fun showCard(summaryDetail: OrderSummaryDetail) {
        // The id leaves the local selection once the delete request succeeds.
        jobRepo.deleteOrderItem(session?.quotationId ?: "", summaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .doOnNext { session?.apply { selectedIds = selectedIds.filterNot(AmountMatchPredicate(summaryDetail)) } }
            .flatMap { fetchSummary(session?.description) }
            .subscribe(::applySummary) { view?.showThrowable(it) }
    }

    /**
     * A blank coupon is rejected with PMException(-1) before any request. Otherwise enabled is
     * cleared, and applyCoupon false sends a null coupon, so "SAVE" with false fetches without it.
     */
    override fun showError(coupon: String, applyCoupon: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        session?.enabled = false
        fetchSummary(if (applyCoupon) coupon else null)
            .subscribe(::applySummary) { view?.showThrowable(it) }
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results from the add-card screen are handled; any other outcome reloads cards only
        // when the "refresh" extra is true.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else {
                val refresh = data?.getBooleanExtra("refresh", false) ?: false
                if (refresh) loadUserCards(getUserCards)
            }
        }
    }

    // Matches selected ids against the id of the removed summary detail.
    private class AmountMatchPredicate constructor(
        private val summaryDetail: OrderSummaryDetail
    ) : (Number?) -> Boolean {

        /**
         * Comparing through toInt lets 5L match 5, and two null ids also match, since null ==
         * null.
         */
        override fun invoke(id: Number?): Boolean = id?.toInt() == summaryDetail.id?.toInt()
    }
}
