/*
 * Drives the checkout summary screen. It fetches the summary for the booking held in mowzData and
 * renders its items, coupon state, total and disclaimer. It also lets the user remove an item,
 * apply or clear a coupon, and pick a card. Every request reads notes, description, enabled or
 * amounts from mowzData, and falls back to empty or false values while setMowzData has not been
 * called. Each flow ends by subscribing to fetchCheckoutSummary and handing the response to
 * applySummary, which writes the returned coupon code back into mowzData.description.
 */
package app.address2

import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.cards2.CardsPresenter
import configuration.GetConfiguration
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import checkout.summary.CheckoutSummaryResponse
import app.prefs.UserPrefs
import app.media2.PriceFormatter
import booking.BookingViewModel
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import events.EventBus
import io.reactivex.Observable

class CheckoutPresenter @Inject constructor(
    private val jobRepo: JobRepository,
    private val remoteRepo: QuoteRepository,
    private val getUserCards: CardLoader,
    private val getConfiguration: GetConfiguration,
    private val valbenexPreferences: UserPrefs
) : CardsPresenter() {

    private var mowzData: BookingViewModel? = null


    /** Matches amounts whose integer value equals the id of the given item. */
    class SelectedQuantityMatcher(private val orderSummaryDetail: OrderSummaryDetail) : (Number?) -> Boolean {
        override fun invoke(p1: Number?): Boolean {
            return p1?.toInt() == orderSummaryDetail.id?.toInt()
        }
    }

    fun getMowzData(): BookingViewModel? = mowzData

    fun fetchCheckoutSummary(couponCode: String?): Observable<CheckoutSummaryResponse> {
        // notes is the same value published as quotation_id when an item is deleted, and enabled
        // defaults to false without a booking.
        return remoteRepo.getCheckOutSummary(mowzData?.notes ?: "", couponCode, mowzData?.enabled ?: false)
            .doOnSubscribe { findView()?.showProgress() }
            .doFinally(::hideLoadingOnFinish)
    }

    private fun hideLoadingOnFinish() {
        findView()?.hideProgress()
    }

    fun setMowzData(bookingViewModel2: BookingViewModel?) {
        mowzData = bookingViewModel2
    }

    fun applySummary(it: CheckoutSummaryResponse) {
        mowzData?.description = it.couponInfo?.couponCode
        // Order items become rows in their given order, and totalPrice becomes a final row marked
        // selected. If orderItems is null, no rows are shown even when totalPrice exists.
        val selectedPlan = it.orderItems?.map { OrderSummaryDetail(it.name, it.price, it.description, it.id) }?.toMutableList()
        val selectedAddOn = it.totalPrice?.let { OrderSummaryDetail(it.name, it.price, it.description ?: "", it.id) }
        selectedAddOn?.selected = true
        selectedAddOn?.let { selectedPlan?.add(it) }
        selectedPlan?.let { ArrayList(it) }?.let { findView()?.showSummaryDetails(it) }
        findView()?.showCouponMessage(it.couponInfo?.titleAndDescription)
        // Shows "$" plus the formatted price, or "$0" when the response has no total price.
        findView()?.showTotal("$" + (it.totalPrice?.price?.let { price -> PriceFormatter.format(price.toFloat()) } ?: "0"))
        findView()?.applyCouponCode(mowzData?.description ?: "")
        findView()?.setLoading(true)
        findView()?.showDisclaimer(it.additionalInfo ?: "")
        // description was just set from the response's coupon code, so the remove button is shown
        // only when the server returned a coupon; otherwise the coupon field is cleared.
        if (mowzData?.description != null) {
            findView()?.hideRemoveCouponButton(false)
        } else {
            findView()?.hideRemoveCouponButton(true)
            findView()?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Matching amounts are collected before being removed, so doOnError can add them back if
        // the delete request fails.
        val removed = mowzData?.amounts?.filter(SelectedQuantityMatcher(orderSummaryDetail))
        mowzData?.amounts?.removeAll(SelectedQuantityMatcher(orderSummaryDetail))
        jobRepo.deleteOrderItem(mowzData?.notes ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { findView()?.showProgress() }
            .doFinally(::hideLoadingOnFinish)
            .doOnError { removed?.let { mowzData?.amounts?.addAll(it) } }
            .flatMap {
                // This runs only after a successful delete; it then reloads the summary with the
                // current coupon.
                EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_ADD_ON_DELETE, Bundle().apply {
                    mowzData?.notes?.let { putString("quotation_id", it) }
                }))
                fetchCheckoutSummary(mowzData?.description)
            }
            .subscribe(::applySummary) { findView()?.showThrowable(it) }
    }

    override fun getTitle(): String? {
        return mowzData?.description
    }

    override fun getSubtitle(): String = mowzData?.notes ?: ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the add-card request are handled. A successful result with data selects
        // the returned card and labels the button with its last4. A "refresh" extra instead
        // reloads the user's cards.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                findView()?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, shouldValidate: Boolean) {
        // A blank coupon is rejected locally with code -1 and no request is sent.
        if (coupon.isBlank()) {
            findView()?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        mowzData?.enabled = false
        // enabled is reset to false first; shouldValidate false sends a null coupon instead of the
        // entered text.
        fetchCheckoutSummary(if (!shouldValidate) null else coupon)
            .subscribe(::applySummary) { findView()?.showThrowable(it) }
    }

    override fun showLoading() {
        findView()?.showProgress()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        findView()?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        mowzData?.card = card
    }

    override fun setCardNumber(couponCode: String?) {
        // A null couponCode keeps the coupon already stored in the booking.
        couponCode?.let { mowzData?.description = it }
        fetchCheckoutSummary(mowzData?.description)
            .subscribe(::applySummary) { findView()?.showThrowable(it) }

        val card = mowzData?.card
        // Cards are loaded only when the booking has none chosen yet.
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            findView()?.setButtonTitle(card.last4)
        }

        // The address string is preferred, with address3 used when address or its string is null.
        findView()?.showTax(mowzData?.address?.addressString ?: mowzData?.address3)
        findView()?.showCost(mowzData?.notes3.orEmpty())
    }
}
