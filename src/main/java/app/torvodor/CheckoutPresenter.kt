/*
 * Builds the checkout screen from a price summary fetched for the booking held in checkoutDetails,
 * which callers set before using the other methods. fetchPricing wraps the remote call with
 * progress display, and renderPricing turns its response into rows, a total, coupon state and a
 * disclaimer on the view. Removing an item, applying a coupon and setCardNumber each end by
 * fetching pricing again and rendering it, with errors passed to view?.showThrowable.
 */
package app.torvodor

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.booking.BookingState
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import checkout.summary.CheckoutSummaryResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import configuration.GetConfiguration
import io.reactivex.Observable
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(private val elmowRemoteRepo: QuoteRepository, private val jobRepo: JobRepository, private val getUserCards: CardLoader, private val getConfiguration: GetConfiguration, private val valbenexPreferences: UserPrefs)
    : CardsPresenter() {

    /**
     * Shared mutable booking state read and written by every flow; while it is null, requests send
     * an empty quotation id and false for enabled.
     */
    var checkoutDetails: BookingState? = null
    /**
     * Nothing is requested and no progress shows until a caller subscribes, and hideProgress runs
     * on success, error or disposal alike.
     */
    fun fetchPricing(couponCode: String?): Observable<CheckoutSummaryResponse> {
        return elmowRemoteRepo.getCheckOutSummary(checkoutDetails?.quotationId ?: "", couponCode, checkoutDetails?.enabled ?: false).doOnSubscribe {
            view?.showProgress()
        }.doFinally {
            view?.hideProgress()
        }
    }

    fun renderPricing(orderSummaryDetails: CheckoutSummaryResponse) {
        // Order items become rows in response order; if orderItems is null the list stays null and
        // no rows are shown, even when a total exists.
        var orderSummaryDetailList: MutableList<OrderSummaryDetail>? = orderSummaryDetails.orderItems?.map {
            OrderSummaryDetail(
                    it.name,
                    it.price,
                    it.description,
                    it.id
            )
        }?.toMutableList()

        var totalPrice = orderSummaryDetails.totalPrice?.run {
            OrderSummaryDetail(
                    name = name,
                    price = price,
                    description = description ?: "",
                    id = id
            )
        }

        // The total row is flagged selected and appended last, so with two items the view gets
        // three rows with the total at index 2.
        totalPrice?.selected = true

        totalPrice?.let { price: OrderSummaryDetail ->
            orderSummaryDetailList?.add(price)
        }
        orderSummaryDetailList?.run {
            view?.showSummaryDetails(ArrayList(this))
        }

        // description now holds the coupon code the server echoed back, or null when couponInfo is
        // missing; getTitle and later refetches read this value.
        checkoutDetails?.description = orderSummaryDetails.couponInfo?.run {
            couponCode
        }
        view?.showCouponMessage(orderSummaryDetails.couponInfo?.run { titleAndDescription })
        // Example: a total of 12.5 shows as "$" followed by PriceFormatter's text for 12.5f, and a
        // missing total shows "$0".
        view?.showTotal("$" + (orderSummaryDetails.totalPrice?.price?.let {
             PriceFormatter.format(it.toFloat())
         } ?: "0"))
        view?.applyCouponCode(checkoutDetails?.description ?: "")
        view?.setLoading(true)
        view?.showDisclaimer(orderSummaryDetails.additionalInfo ?: "")
        // A null description means no coupon is in effect, so the remove button is hidden and the
        // coupon field cleared.
        if (checkoutDetails?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // The item is dropped from addonIds before the request, with both ids compared after
        // toInt; pricing is refetched only after the delete succeeds.
        val previousAddonIds = checkoutDetails?.addonIds
        checkoutDetails?.addonIds = checkoutDetails?.addonIds?.filterNot {
            it?.toInt() == (orderSummaryDetail.id)?.toInt()
        }

        // Errors of this chain are shown to the user; a failed delete restores the addon ids
        jobRepo.deleteOrderItem(checkoutDetails?.quotationId ?: "", (orderSummaryDetail.id)?.toString()
                ?: "").doOnSubscribe { view?.showProgress() }.doFinally {
            view?.hideProgress()
        }.doOnError { checkoutDetails?.addonIds = previousAddonIds }
                .flatMap { fetchPricing(checkoutDetails?.description) }.subscribe({ renderPricing(it) }, { view?.showThrowable(it) })
    }

    override fun getTitle(): String? {
        return checkoutDetails?.description
    }

    override fun getSubtitle(): String {
        return checkoutDetails?.quotationId ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A successful add-card result with data selects the returned card; any other result
        // reloads cards only when the refresh extra is true.
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val card = AddNewCardActivity.getCardFromIntent(intent)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (intent?.getBooleanExtra("refresh", false) == true) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(coupon: String, applyCoupon: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }

        // Once cleared, every later pricing request sends false for enabled.
        checkoutDetails?.enabled = false

        (if (applyCoupon) coupon else null).let {
            // With applyCoupon false, null is sent as the coupon code instead of the typed text.
            fetchPricing(it).subscribe({ renderPricing(it) }, { view?.showThrowable(it) })
        }
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }
    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }
    override fun setSelectedCard(card: Card?) {
        checkoutDetails?.run {
            this.card = card
        }
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null cardNumber keeps the existing description, which the refetch then sends as the
        // coupon code.
        if (cardNumber != null)
            checkoutDetails?.run { description = cardNumber }
        fetchPricing(checkoutDetails?.description).subscribe({ this.renderPricing(it) }, { view?.showThrowable(it)})

        //Show the payment method
        val card = checkoutDetails?.card
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }

        //Show the address
        view?.showTax(checkoutDetails?.address?.addressString ?: checkoutDetails?.serviceId)

        view?.showCost(checkoutDetails?.scheduledTime ?: "")
    }
}
