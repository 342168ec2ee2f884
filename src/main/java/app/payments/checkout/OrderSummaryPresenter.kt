/*
 * Presents the checkout order summary, refreshing a CheckoutView from the job repository using the
 * SprinklerBookingData given to setCheckoutData. Coupon edits, item removal and setCardNumber
 * fetch a fresh OrderSummary through fetchCouponSummary and pass it to renderOrderSummary, which
 * copies the returned coupon back into the booking data. Before setCheckoutData, reads fall back
 * to empty strings, false or null.
 */
package app.payments.checkout

import android.app.Activity
import android.content.Intent
import app.sprinkler.booking.SprinklerBookingData
import app.cards2.CardsPresenter
import checkout.CheckoutView
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import app.api.job.JobRepository
import app.prefs.UserPrefs
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.media2.PriceFormatter
import javax.inject.Inject

class OrderSummaryPresenter @Inject constructor(private val jobRepo: JobRepository,
                            private val getUserCards: CardLoader,
                            private val valbenexPreferences: UserPrefs) : CardsPresenter() {
    private var checkoutData: SprinklerBookingData? = null


    /**
     * Null when the attached view is null; the cast throws if the view is some other type.
     */
    private val checkoutView: CheckoutView?
        get() = view as CheckoutView?


    fun fetchCouponSummary(coupon: String?): Observable<OrderSummary> {
        // Before booking data is set, this sends empty notes and false; progress shows while the
        // caller's subscription runs.
        return jobRepo.getOrderSummary(checkoutData?.notes ?: "", coupon,
                checkoutData?.enabled ?: false)
                .doOnSubscribe { checkoutView?.showProgress() }
                .doFinally { checkoutView?.hideProgress() }
    }

    fun getCheckoutData(): SprinklerBookingData? =  checkoutData

    fun setCheckoutData(data: SprinklerBookingData?) {
        checkoutData = data
    }

    fun renderOrderSummary(orderSummary: OrderSummary) {

        // The coupon echoed back by the server replaces the stored description, so a summary
        // without coupon info clears it.
        checkoutData?.description = orderSummary.couponExtraInfo?.coupon
        checkoutView?.showSummaryDetails(orderSummary.getDetailItemsWithTotal())
        checkoutView?.showCouponMessage(orderSummary.couponExtraInfo?.getSummaryText())
        // A price of 12.5 is formatted and prefixed with a dollar sign; a missing price shows $0.
        checkoutView?.showTotal("$" + (orderSummary.totalPrice?.price?.toFloat()?.let { PriceFormatter.formatPrice(it) } ?: "0"))
        checkoutView?.applyCouponCode(checkoutData?.description ?: "")
        checkoutView?.setLoading(orderSummary.hasDetailIds())
        checkoutView?.showDisclaimer(orderSummary.additionalInfo ?: "")

        // With no coupon, the remove button is hidden and the coupon field emptied.
        if (checkoutData?.description != null) {
            checkoutView?.hideRemoveCouponButton(false)
        } else {
            checkoutView?.hideRemoveCouponButton(true)
            checkoutView?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {

        // Matching quantity entries are dropped locally before the delete request, compared as
        // integers.
        checkoutData?.quantities?.removeAll {
            it?.toInt() == orderSummaryDetail.id?.toInt()
        }
        // After deletion, the summary is refetched with the current coupon and rendered; either
        // failure reaches showThrowable.
        jobRepo.deleteOrderItem(checkoutData?.notes?:"", orderSummaryDetail.id?.toString()?:"")
                .doOnSubscribe { checkoutView?.showProgress() }
                .doFinally { checkoutView?.hideProgress() }
                .flatMap { fetchCouponSummary(checkoutData?.description) }
                .subscribe({ renderOrderSummary(it)
                }, { checkoutView?.showThrowable(it) })

    }

    override fun getTitle(): String? = checkoutData?.description

    override fun getSubtitle(): String = checkoutData?.notes?:""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                val it = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(it)
                checkoutView?.setButtonTitle(it?.last4 ?: "No Card found")

            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, couponFlag: Boolean) {

        // Blank coupons fail before any request; otherwise the enabled flag is cleared and the
        // coupon is sent only when couponFlag is true, null otherwise.
        if (coupon.isBlank()) {
            checkoutView?.showError(PMException(-1, "Coupon can not be blank!"))
        } else {
            checkoutData?.enabled = false
            val couponObservable = if (couponFlag) coupon else null
            fetchCouponSummary(couponObservable)
                    .subscribe({ renderOrderSummary(it) }, { checkoutView?.showThrowable(it) })
        }
    }

    override fun showLoading() {
        checkoutView?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        checkoutView?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(it: Card?) {
        checkoutData?.card = it
    }
    override fun setCardNumber(description: String?) {
        description?.let {
            checkoutData?.description = description
        }
        fetchCouponSummary(checkoutData?.description)
                .subscribe({ renderOrderSummary(it) }, { checkoutView?.showThrowable(it) })
        val last4 = checkoutData?.card
        // Without a chosen card, the saved cards are loaded; otherwise its last4 titles the
        // button.
        if (last4 == null) {
            loadUserCards(getUserCards)
        } else {
            checkoutView?.setButtonTitle(last4.last4)
        }

        checkoutView?.apply {
            // Falls back to serviceDetails when there is no address string.
            showTax(checkoutData?.address?.addressString
                    ?: checkoutData?.serviceDetails)
            showCost(checkoutData?.scheduleDate.orEmpty())

        }
    }

}
