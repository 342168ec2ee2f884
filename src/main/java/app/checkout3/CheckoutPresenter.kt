/*
 * Drives a checkout screen by fetching a checkout summary from QuoteRepository, built from the
 * shared `summary` state, and pushing its rows, total, coupon state and disclaimer to the view
 * through bindSummary. Applying a coupon, deleting an add-on and changing the stored description
 * each re-run loadSummary and then bindSummary, so the view is rebuilt from the server's answer
 * rather than patched locally. Card selection flows in through onActivityResult and
 * setSelectedCard and is stored on the same `summary`. `summary` must be set before these calls,
 * or requests go out with default values.
 */
package app.checkout3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.booking5.BookingFlowState
import app.cards2.CardsPresenter
import app.media2.formatPrice
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import checkout.summary.CheckoutSummaryResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import configuration.GetConfiguration
import events.EventBus
import io.reactivex.Observable
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
    private val elmowRemoteRepo: QuoteRepository,
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val getConfiguration: GetConfiguration,
    private val valbenexPreferences: UserPrefs
) : CardsPresenter() {

    /**
     * Shared booking state read by every request: notes is sent as the quote reference and logged
     * as quotation_id, description carries the coupon code, and enabled is sent as a flag; while
     * null, requests use an empty reference, no coupon and false.
     */
    var summary: BookingFlowState? = null

    /**
     * Progress shows on subscribe and hides in doFinally, so it clears on success, error or
     * disposal; nothing is requested until a caller subscribes.
     */
    fun loadSummary(couponCode: String?): Observable<CheckoutSummaryResponse> {
        return elmowRemoteRepo.getCheckOutSummary(
            summary?.notes ?: "",
            couponCode,
            summary?.enabled ?: false
        )
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
    }

    /**
     * Order items become rows, with the total appended as a last, selected row; if orderItems is
     * null no rows are shown even when a total exists. Example: two items plus a total give three
     * rows.
     */
    fun bindSummary(checkoutSummary: CheckoutSummaryResponse) {
        var listOfOrderItemModel: MutableList<OrderSummaryDetail>? =
            checkoutSummary.orderItems?.map {
                OrderSummaryDetail(it.name, it.price, it.description, it.id)
            }?.toMutableList()

        val checkOutOrderModel: OrderSummaryDetail? =
            checkoutSummary.totalPrice?.let {
                OrderSummaryDetail(
                    it.name,
                    it.price,
                    it.description ?: "",
                    it.id
                )
            }
        checkOutOrderModel?.selected = true
        listOfOrderItemModel?.apply { checkOutOrderModel?.let { add(it) } }
        listOfOrderItemModel?.let {
            val cardItemList = ArrayList(it)
            view?.showSummaryDetails(cardItemList)
        }
        // The coupon the server reports replaces the stored one, so a rejected coupon becomes null
        // here and later reloads send none.
        summary?.description = checkoutSummary.couponInfo?.couponCode
        view?.showCouponMessage(checkoutSummary.couponInfo?.titleAndDescription)
        // A missing total price shows as $0; otherwise the price is run through formatPrice after
        // a dollar sign.
        view?.showTotal(
            "${'$'}${
                checkoutSummary.totalPrice?.price?.let {
                    it.toFloat().formatPrice()
                } ?: "0"
            }"
        )

        view?.applyCouponCode(summary?.description ?: "")
        view?.setLoading(true)
        view?.showDisclaimer(checkoutSummary.additionalInfo ?: "")
        // With no coupon left, the remove button is hidden and the field is cleared, overriding
        // the earlier applyCouponCode.
        if (summary?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    /**
     * Deletes the given add-on: it is dropped from lawnSizes locally and deleted remotely by its
     * integer id (0 when absent), an analytics event is published, and the summary is reloaded
     * with the stored coupon and rebound; an error from either request goes to showThrowable.
     */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Drop every entry whose integer value matches the removed add-on's id
        summary?.let { s -> s.lawnSizes = s.lawnSizes.filterNot { it.toInt() == orderSummaryDetail.id?.toInt() } }
        elmowRemoteRepo.deleteAddOn(summary?.notes ?: "", orderSummaryDetail.id?.toInt() ?: 0)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .flatMap {
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_MOWZ_ADD_ON_DELETE, Bundle().apply {
                            summary?.notes?.let {
                                putString("quotation_id", it)
                            }
                        }
                    )
                )
                loadSummary(summary?.description)
            }
            .subscribe({
                bindSummary(it)
            }, {
                view?.showThrowable(it)
            })
    }

    /**
     * Applies or removes a coupon: a blank code is rejected before any request, even when
     * removing; enabled is cleared, then the summary is reloaded with the code, or with none when
     * useCoupon is false.
     */
    override fun showError(coupon: String, useCoupon: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        summary?.enabled = false
        loadSummary(if (!useCoupon) null else coupon)
            .subscribe({
                bindSummary(it)
            }, {
                view?.showThrowable(it)
            })
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(
            orderSummaryDetail
        )
    }

    override fun getSubtitle(): String {
        return summary?.notes ?: ""
    }

    override fun setSelectedCard(card: Card?) {
        summary?.card = card
    }

    /**
     * Only the add-card request is handled: on RESULT_OK the returned card is stored and its last
     * four digits shown; otherwise a refresh extra set to true reloads the saved cards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AddNewCardActivity.getResultCode() -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cardNumber = AddNewCardActivity.getCardFromIntent(data)
                    setSelectedCard(cardNumber)
                    view?.setButtonTitle(cardNumber?.last4 ?: "No Card found")
                } else if (data != null) {
                    val refresh = data.getBooleanExtra("refresh", false)
                    if (refresh) {
                        loadUserCards(getUserCards)
                    }
                }
            }
        }
    }

    override fun getTitle(): String? = summary?.description

    /**
     * A non-null value replaces the stored description before the reload, while null keeps the old
     * one; the button shows the stored card's last4, or saved cards are loaded when none is
     * stored.
     */
    override fun setCardNumber(cardNumber: String?) {
        if (cardNumber != null) {
            summary?.description = cardNumber
        }
        loadSummary(summary?.description)
            .subscribe({
                bindSummary(it)
            }, {
                view?.showThrowable(it)
            })
        val paymentCard = summary?.card
        if (paymentCard == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(paymentCard.last4)
        }
        // The tax line prefers the address string and falls back to sprinklerNote.
        view?.showTax(summary?.address?.addressString ?: summary?.sprinklerNote)
        view?.showCost(summary?.leavzPlan.orEmpty())
    }
}
