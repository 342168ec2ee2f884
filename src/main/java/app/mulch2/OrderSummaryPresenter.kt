package app.mulch2

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.booking4.BookingViewModel
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Payment page presenter of the mulch funnel. It reads and writes the booking state that
 * MulchOrderPresenter hands over through setMulchData: the quote id is quotationId, the coupon code
 * is kept as promoCode (submitted with the order), add-ons are selectedIds.
 */
class OrderSummaryPresenter @Inject constructor(
    private val jobRepo: JobRepository,
    private val getUserCards: CardLoader
) : CardsPresenter() {

    private var mulchData: BookingViewModel? = null

    fun setMulchData(data: BookingViewModel?) {
        mulchData = data
    }

    fun fetchSummary(coupon: String?): Observable<OrderSummary> {
        return jobRepo.getOrderSummary(mulchData?.quotationId ?: "", coupon, mulchData?.enabled ?: false)
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
    }

    fun applySummary(summary: OrderSummary) {
        // A summary with no coupon clears the stored code, which re-enables the coupon field below.
        mulchData?.setPromoCode(summary.couponExtraInfo?.coupon)
        view?.showSummaryDetails(summary.getDetailItemsWithTotal())
        view?.showCouponMessage(summary.couponExtraInfo?.getSummaryText())
        var totalDisplay = "0"
        summary.totalPrice?.price?.let { totalDisplay = PriceFormatter.format(it) }
        view?.showTotal("$$totalDisplay")
        view?.applyCouponCode(mulchData?.getPromoCode() ?: "")
        view?.setLoading(summary.hasDetailIds())
        view?.showDisclaimer(summary.additionalInfo ?: "")
        if (mulchData?.getPromoCode() != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        // The add-on is dropped from the booking once it is removed from the quote.
        jobRepo.deleteOrderItem(mulchData?.quotationId ?: "", orderSummaryDetail.id?.toString() ?: "")
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .flatMap {
                mulchData?.setSelectedIds(
                    mulchData?.getSelectedIds().orEmpty().filterNot { it.toInt() == orderSummaryDetail.id?.toInt() }.toMutableList()
                )
                fetchSummary(mulchData?.getPromoCode())
            }
            .subscribe({ applySummary(it) }, { view?.showThrowable(it) })
    }

    override fun getTitle(): String? = mulchData?.getPromoCode()

    override fun getSubtitle(): String = mulchData?.quotationId ?: ""

    override fun setSelectedCard(card: Card?) {
        mulchData?.card = card
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null code keeps the stored coupon code; the summary is fetched in both cases.
        cardNumber?.let { mulchData?.setPromoCode(it) }
        fetchSummary(mulchData?.getPromoCode())
            .subscribe({ applySummary(it) }, { view?.showThrowable(it) })
        val card = mulchData?.card
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }
        view?.showTax(mulchData?.address?.addressString)
        view?.showCost(mulchData?.getScheduleTime().orEmpty())
    }

    override fun selectCard(summaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(summaryDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val card = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if (data != null && data.getBooleanExtra("refresh", false)) {
                loadUserCards(getUserCards)
            }
        }
    }

    override fun showError(error: String, shouldFinish: Boolean) {
        // A blank coupon sends no request; without validation no coupon code is sent.
        if (error.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        mulchData?.enabled = false
        fetchSummary(if (shouldFinish) error else null)
            .subscribe({ applySummary(it) }, { view?.showThrowable(it) })
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }
}
