/*
 * Drives a checkout screen from a mutable cart: each change (coupon, removed item, card token)
 * triggers a summary request to JobRepository, and showSummary pushes the result into the view.
 * The cart's description holds the applied coupon and is overwritten from every summary, so later
 * requests reuse the coupon the server last returned. Card selection arrives through
 * onActivityResult or setCardNumber and is stored on the cart; when no card is set, the inherited
 * loadUserCards is called with the card loader.
 */
package app.checkout4

import android.app.Activity
import android.content.Intent
import app.cards2.CardsPresenter
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import app.api.job.JobRepository
import melrorix.MelrorixRequest
import app.prefs.UserPrefs
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.media2.PriceFormatter
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val valbenexPreferences: UserPrefs
) : CardsPresenter() {

    /**
     * May stay null; then requests go out with an empty quotation id and enabled false, and writes
     * to the cart are skipped.
     */
    var cart: MelrorixRequest? = null

    /**
     * Nothing is requested until a caller subscribes; progress is hidden on success, error or
     * disposal alike.
     */
    fun fetchSummary(coupon: String?): Observable<OrderSummary> =
        jobRepo.getOrderSummary(cart?.quotationId ?: "", coupon, cart?.enabled ?: false)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }

    fun showSummary(it: OrderSummary) {
        // A summary without a coupon sets this to null, which sends the code into the else branch
        // below that clears the coupon field.
        cart?.description = it.couponExtraInfo?.coupon
        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        view?.showCouponMessage(it.couponExtraInfo?.getSummaryText())
        view?.showTotal(
            "$" + (it.totalPrice?.price?.let { price -> PriceFormatter.format(price.toFloat()) }
                ?: "0")
        )
        view?.applyCouponCode(cart?.description ?: "")
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo ?: "")
        if (cart?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    /** Removes the given detail item from the order and reloads the summary. */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Ids are compared as Int, so a null addon id matches a detail whose id is also null.
        cart?.addonIds?.removeAll { addonId -> addonId?.toInt() == orderSummaryDetail.id?.toInt() }
        // The local removal stays even if this request fails; the error is shown and the summary
        // is not reloaded.
        jobRepo.deleteOrderItem(cart?.quotationId ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .flatMap { fetchSummary(cart?.description) }
            .subscribe({ showSummary(it) }, { view?.showThrowable(it) })
    }

    override fun getTitle() = cart?.description
    override fun getSubtitle() = cart?.quotationId ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AddNewCardActivity.getResultCode() -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val card = AddNewCardActivity.getCardFromIntent(data)
                    setSelectedCard(card)
                    view?.setButtonTitle(card?.last4 ?: "No Card found")
                } else if (data != null && data.getBooleanExtra("refresh", false)) {
                    loadUserCards(getUserCards)
                }
            }
        }
    }

    override fun showError(coupon: String, enabled: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        // Cleared before fetchSummary reads it, so this request always sends enabled false; a
        // false enabled argument sends a null coupon instead of the typed one.
        cart?.enabled = false
        fetchSummary(if (!enabled) null else coupon)
            .subscribe({ showSummary(it) }, { view?.showThrowable(it) })
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        cart?.card = card
    }

    override fun setCardNumber(token: String?) {
        token?.let { cart?.description = it }
        fetchSummary(cart?.description).subscribe({ showSummary(it) }, { view?.showThrowable(it) })
        // Without a stored card, cards are loaded and the button title is left unchanged here.
        val card = cart?.card ?: run {
            loadUserCards(getUserCards)
            null
        }
        card?.let { view?.setButtonTitle(it.last4) }
        view?.showTax(cart?.address?.addressString ?: cart?.addressNotes)
        view?.showCost(cart?.scheduledTime.orEmpty())
    }
}
