package app.checkout4

import android.app.Activity
import android.content.Intent
import app.cards2.CardsPresenter
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import app.api.job.JobRepository
import order.OrderDetails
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

    var cart: OrderDetails? = null

    fun fetchSummary(coupon: String?): Observable<OrderSummary> =
        jobRepo.getOrderSummary(cart?.notes ?: "", coupon, cart?.isEnabled ?: false)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideProgress() }

    fun showSummary(it: OrderSummary) {
        cart?.description = it.couponExtraInfo?.getCoupon()
        view?.showDetailItems(it.getDetailItemsWithTotal())
        view?.showCouponTitle(it.couponExtraInfo?.getSummaryText())
        view?.showTotal(
            "$" + (it.totalPrice?.getPrice()?.let { price -> PriceFormatter.format(price.toFloat()) }
                ?: "0")
        )
        view?.showDescription(cart?.description ?: "")
        view?.showHasDetailIds(it.hasDetailIds())
        view?.showAdditionalInfo(it.additionalInfo ?: "")
        if (cart?.description != null) {
            view?.setCouponVisible(false)
        } else {
            view?.setCouponVisible(true)
            view?.showDescription("")
        }
    }

    /** Removes the given detail item from the order and reloads the summary. */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Both sides are compared as Int, and a null addon id matches a null detail id.
        cart?.addonIds?.removeAll { addonId -> addonId?.toInt() == orderSummaryDetail.id?.toInt() }
        // The local removal stays even if this request fails; the empty error handler also skips
        // the summary reload.
        jobRepo.deleteOrderItem(cart?.notes ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideProgress() }
            .flatMap { fetchSummary(cart?.description) }
            .subscribe({ showSummary(it) }, {})
    }

    override fun getTitle() = cart?.description
    override fun getSubtitle() = cart?.notes ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AddNewCardActivity.resultCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val card = AddNewCardActivity.getCardFromIntent(data)
                    setSelectedCard(card)
                    view?.showCardLast4(card?.last4 ?: "No Card found")
                } else if (data != null && data.getBooleanExtra("refresh", false)) {
                    loadUserCards(getUserCards)
                }
            }
        }
    }

    override fun showError(coupon: String, enabled: Boolean) {
        // A blank coupon returns before isEnabled is cleared.
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        cart?.isEnabled = false
        // When enabled is false the coupon is dropped, and the request sends isEnabled false.
        fetchSummary(if (!enabled) null else coupon)
            .subscribe({ showSummary(it) }, { view?.showThrowable(it) })
    }

    override fun showLoading() {
        view?.hideCouponError()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.showDetailSelected(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        cart?.card = card
    }

    override fun setCardNumber(token: String?) {
        // A null token keeps the existing description.
        token?.let { cart?.description = it }
        fetchSummary(cart?.description).subscribe({ showSummary(it) }, { view?.showThrowable(it) })
        // With no selected card, cards are loaded instead and no last 4 digits are shown here.
        val card = cart?.card ?: run {
            loadUserCards(getUserCards)
            null
        }
        card?.let { view?.showCardLast4(it.last4) }
        view?.showAddress(cart?.address?.getAddressString() ?: cart?.addressText)
        view?.showScheduledTime(cart?.scheduledTime)
    }
}
