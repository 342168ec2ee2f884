package app.checkout2

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.cards2.CardsPresenter
import app.checkout2.view.CheckoutView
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
import order.OrderDetails
import javax.inject.Inject

class OrderSummaryPresenter @Inject constructor(
    private val remoteRepo: QuoteRepository,
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader,
    private val getConfiguration: GetConfiguration,
    private val preferences: UserPrefs
) : CardsPresenter<CheckoutView>() {
    var checkoutState: OrderDetails? = null

    fun fetchOrderSummary(coupon: String?): Observable<CheckoutSummaryResponse> =
        remoteRepo.getCheckOutSummary(checkoutState?.notes ?: "", coupon, checkoutState?.isEnabled ?: false)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideProgress() }

    fun showSummary(checkoutSummaryResponse: CheckoutSummaryResponse) {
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
        totalPrice?.isSelected = true
        // The total row is appended after the items and is the only entry marked selected.
        totalPrice?.let { buildList?.add(it) }
        buildList?.let { view?.showOrderItems(ArrayList(it)) }

        val couponInfo = checkoutSummaryResponse.couponInfo

        // This overwrites description with the coupon code, or null when none applies; the check
        // below relies on it to lock the coupon field while a code is applied.
        checkoutState?.description = couponInfo?.couponCode
        view?.showCouponTitle(couponInfo?.titleAndDescription)
        // A missing total price shows as "$0".
        view?.showTotal("$${checkoutSummaryResponse.totalPrice?.price?.let { PriceFormatter.formatPrice(it.toFloat()) } ?: "0"}")
        view?.showDescription(checkoutState?.description ?: "")
        view?.setSummaryVisible(true)
        view?.showCouponCode(checkoutSummaryResponse.additionalInfo ?: "")
        if (checkoutState?.description != null)
            view?.setCouponEnabled(false)
        else {
            view?.setCouponEnabled(true)
            view?.showDescription("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // Drop the item's id from the addon list before deleting it remotely
        checkoutState?.addonIds?.removeAll { it?.toInt() == orderSummaryDetail.id?.toInt() }
        // The summary is refetched only after the delete emits, reusing the stored description as
        // the coupon, so the list and total are rebuilt from the server's response.
        jobRepo.deleteOrderItem(checkoutState?.notes ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideProgress() }
            .flatMap { fetchOrderSummary(checkoutState?.description) }
            .subscribe(this::showSummary, {})
    }

    override fun getTitle() = checkoutState?.description

    override fun getSubtitle() = checkoutState?.notes ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.resultCode)
            if (resultCode == Activity.RESULT_OK && data != null) {
                AddNewCardActivity.getCardFromIntent(data).also { setSelectedCard(it) }.also {
                    view?.showCardNumber(it?.last4 ?: "No Card found")
                }
            } else if (data != null && data.getBooleanExtra("refresh", false))
                loadUserCards(getUserCards)
    }

    override fun showError(coupon: String, applyCoupon: Boolean) {
        when {
            coupon.isBlank() -> view?.showError(PMException(-1, "Coupon can not be blank!"))
            else -> {
                checkoutState?.run {
                    // isEnabled is cleared before fetching, so this request always sends false for
                    // that flag.
                    isEnabled = false
                }
                // The coupon is sent only when applyCoupon is true; otherwise null is passed.
                fetchOrderSummary(coupon.takeIf { applyCoupon }).subscribe(this::showSummary,
                    {
                        view?.showThrowable(it)
                    })
            }
        }
    }

    override fun showLoading() {
        view?.showLoadingView()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.selectItem(orderSummaryDetail)
    }

    override fun setSelectedCard(selectedCard: Card?) {
        checkoutState?.card = selectedCard
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null cardNumber keeps the previous description, which is then sent as the coupon.
        cardNumber?.let {
            checkoutState?.description = it
        }
        fetchOrderSummary(checkoutState?.description).subscribe(this::showSummary, {
            view?.showThrowable(it)
        })
        checkoutState?.card.apply {
            if (this == null)
                loadUserCards(getUserCards)
            else
                view?.showCardNumber(last4)
        }
        view?.showAddress(checkoutState?.address?.addressString ?: checkoutState?.planName)
        view?.showScheduledTime(checkoutState?.scheduledTime)

    }
}
