/*
 * Backs the checkout's order summary page: it fetches a summary for the order's quote id
 * (checkoutData.notes) and coupon (checkoutData.description), then pushes each part of the reply
 * into the view. checkoutData is set from outside and shared with that caller, and the coupon and
 * card chosen here are written back into it. Coupon changes, item removal and page setup each end
 * in requestOrderSummary followed by showOrderSummary.
 */
package app.taltenor

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.booking.lawnorder.LawnOrderViewModel
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import javax.inject.Inject
import io.reactivex.Observable

class CheckoutPresenter @Inject constructor(private val jobRepo: JobRepository, private val
                                    getUserCards: CardLoader, private val valbenexPreferences: UserPrefs
) : CardsPresenter() {

    /**
     * While null, requests go out with an empty quote id, no coupon and enabled false.
     */
    var checkoutData: LawnOrderViewModel? = null

    override fun getTitle(): String? {
        return checkoutData?.description
    }

    override fun getSubtitle(): String {
        return checkoutData?.notes ?: ""
    }

    fun requestOrderSummary(coupon:String?): Observable<OrderSummary> {
        // Progress is shown on subscribe and hidden in doFinally, so it also goes away after an
        // error or a dispose.
        return jobRepo.getOrderSummary(checkoutData?.notes ?: "", coupon, checkoutData?.enabled
                ?: false).doOnSubscribe { view?.showProgress() }.doFinally { view?.hideProgress() }
    }

    fun showOrderSummary(it: OrderSummary) {
        // The coupon the server accepted replaces the typed one; a reply without a coupon clears
        // it.
        checkoutData?.description = it.couponExtraInfo?.coupon
        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        view?.showCouponMessage(it.couponExtraInfo?.getSummaryText())
        // A missing price shows as "$0".
        view?.showTotal("$" + (it.totalPrice?.price?.let { price -> PriceFormatter.format(price.toFloat()) } ?: "0"))
        view?.applyCouponCode(checkoutData?.description ?: "")
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo ?: "")
        // With a coupon the remove button is shown; without one it is hidden and the coupon field
        // is emptied.
        if(checkoutData?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // A null detail id is sent as an empty string. After the delete, the summary is fetched
        // again with the current coupon so the view shows the removal. Errors are shown in the view.
        jobRepo.deleteOrderItem(checkoutData?.notes ?: "", orderSummaryDetail.id?.toString() ?: "")
                .doOnSubscribe{ view?.showProgress() }.doFinally { view?.hideProgress() }
                .flatMap { requestOrderSummary(checkoutData?.description) }.subscribe({showOrderSummary(it)},{view?.showThrowable(it)})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An OK result with data selects the new card and shows its last four digits; otherwise a
        // "refresh" extra reloads the card list.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val lastAddedCard = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(lastAddedCard)
                view?.setButtonTitle(lastAddedCard?.last4 ?: "No Card found")
            }else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, couponEnabled: Boolean) {
        // A blank coupon is rejected before any request.
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        checkoutData?.enabled = false
        // With couponEnabled false the summary is fetched without a coupon, which removes the
        // current one.
        requestOrderSummary(if(!couponEnabled) null else coupon)
                .subscribe({showOrderSummary(it)},{view?.showThrowable(it)})
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        checkoutData?.card = card
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null number keeps the stored coupon, so the summary is fetched with it.
        if(cardNumber != null) {
            checkoutData?.description = cardNumber
        }
        requestOrderSummary(checkoutData?.description)
                .subscribe({showOrderSummary(it)},{view?.showThrowable(it)})
        val card = checkoutData?.card
        // Without a selected card the user's cards are loaded; otherwise the button shows the
        // card's last four digits.
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }
        // The address text is used when present, otherwise the schedule.
        view?.showTax(checkoutData?.address?.addressString ?: checkoutData?.schedule)
        view?.showCost(checkoutData?.city.orEmpty())
    }

}
