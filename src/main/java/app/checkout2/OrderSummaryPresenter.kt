/*
 * Drives a checkout summary screen. It fetches a summary for the current quotation, with or
 * without a coupon, and turns the summary's items and total into display rows. It also handles
 * coupon entry, item removal and the card picked for payment. All shared state lives in
 * checkoutState, which must be assigned before any call. Removing an item chains a remote delete,
 * a local addon-id update and a fresh fetch, whose result flows into showSummary.
 */
package app.checkout2

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import checkout.summary.CheckoutSummaryResponse
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import app.booking3.BookingFlowViewModel
import configuration.GetConfiguration
import io.reactivex.Observable
import javax.inject.Inject

class OrderSummaryPresenter @Inject constructor(
    private val remoteRepo: QuoteRepository,
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val getConfiguration: GetConfiguration,
    private val preferences: UserPrefs
) : CardsPresenter() {
    /**
     * While this is null, every state update is skipped and requests send an empty quotation id
     * and false.
     */
    var checkoutState: BookingFlowViewModel? = null

    /**
     * Nothing is requested until subscribed; progress hides on completion, error or disposal.
     */
    fun fetchOrderSummary(coupon: String?): Observable<CheckoutSummaryResponse> =
        remoteRepo.getCheckOutSummary(checkoutState?.quotationId ?: "", coupon, checkoutState?.enabled ?: false)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }

    fun showSummary(checkoutSummaryResponse: CheckoutSummaryResponse) {
        // If orderItems is null, no rows are shown at all, even when a total exists.
        val buildList = checkoutSummaryResponse.orderItems?.map {
            OrderSummaryDetail(
                it.name,
                it.price,
                it.description,
                it.id
            )
        }?.toMutableList()
        val totalPrice = checkoutSummaryResponse.totalPrice?.let {
            OrderSummaryDetail(
                it.name,
                it.price,
                it.description ?: "",
                it.id
            )
        }
        // The total is appended as the last row and flagged selected.
        totalPrice?.selected = true
        totalPrice?.let { buildList?.add(it) }
        buildList?.let { view?.showSummaryDetails(ArrayList(it)) }

        val couponInfo = checkoutSummaryResponse.couponInfo

        // description holds the applied coupon code; it becomes null when the response has no
        // coupon info, which decides the button state below.
        checkoutState?.description = couponInfo?.couponCode
        view?.showCouponMessage(couponInfo?.titleAndDescription)
        // A missing total price shows "$0".
        view?.showTotal("$${checkoutSummaryResponse.totalPrice?.price?.let { PriceFormatter.format(it.toFloat()) } ?: "0"}")
        view?.applyCouponCode(checkoutState?.description ?: "")
        view?.setLoading(true)
        view?.showDisclaimer(checkoutSummaryResponse.additionalInfo ?: "")
        // An applied coupon shows the remove button; otherwise the button is hidden and the code
        // field is cleared.
        if (checkoutState?.description != null)
            view?.hideRemoveCouponButton(false)
        else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // A missing id or quotation id is sent as an empty string.
        jobRepo.deleteOrderItem(checkoutState?.quotationId ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            // Drop the item's id from the addon list once the remote delete succeeds
            .doOnNext { _ -> checkoutState?.addonIds = checkoutState?.addonIds?.filterNot { it?.toInt() == orderSummaryDetail.id?.toInt() } }
            .flatMap { fetchOrderSummary(checkoutState?.description) }
            .subscribe(this::showSummary, {
                // An error in the delete or the refetch stops the chain, so neither the addon ids
                // nor the summary are updated after it.
                view?.showThrowable(it)
            })
    }

    override fun getTitle() = checkoutState?.description

    override fun getSubtitle() = checkoutState?.quotationId ?: ""

    /**
     * Only the add-card request is handled. On success with data, the card is stored and its last
     * four digits are shown. Otherwise a "refresh" extra reloads the user's cards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode())
            if (resultCode == Activity.RESULT_OK && data != null) {
                AddNewCardActivity.getCardFromIntent(data).also { setSelectedCard(it) }.also {
                    view?.setButtonTitle(it?.last4 ?: "No Card found")
                }
            } else if (data != null && data.getBooleanExtra("refresh", false))
                loadUserCards(getUserCards)
    }

    override fun showError(coupon: String, applyCoupon: Boolean) {
        when {
            // A blank coupon is rejected locally without any request.
            coupon.isBlank() -> view?.showError(PMException(-1, "Coupon can not be blank!"))
            else -> {
                checkoutState?.run {
                    // enabled is cleared before fetching, so this request always sends false for
                    // that flag.
                    enabled = false
                }
                // When applyCoupon is false, a null coupon is sent, so the summary is refetched
                // without one.
                fetchOrderSummary(coupon.takeIf { applyCoupon }).subscribe(this::showSummary,
                    {
                        view?.showThrowable(it)
                    })
            }
        }
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(selectedCard: Card?) {
        checkoutState?.card = selectedCard
    }

    override fun setCardNumber(cardNumber: String?) {
        cardNumber?.let {
            // A null argument keeps the current code, but the summary is still refetched.
            checkoutState?.description = it
        }
        fetchOrderSummary(checkoutState?.description).subscribe(this::showSummary, {
            view?.showThrowable(it)
        })
        checkoutState?.card.apply {
            // With no stored card, the user's cards are loaded; otherwise its last digits label
            // the button.
            if (this == null)
                loadUserCards(getUserCards)
            else
                view?.setButtonTitle(last4)
        }
        // The address string is preferred, with the plan name as fallback.
        view?.showTax(checkoutState?.address?.addressString ?: checkoutState?.planName)
        view?.showCost(checkoutState?.scheduledTime.orEmpty())

    }
}
