/*
 * Drives a checkout screen for the order held in a FirewoodOrderFlow, which setCheckoutForm
 * supplies; until then, requests go out with an empty quotation id and view values fall back to
 * null or empty strings. Order summaries come from the job repository, keyed by the form's
 * quotation id, an optional coupon and the form's enabled flag, and applySummary pushes each
 * result into the view. Coupon changes, item deletion and setCardNumber each end in a summary
 * fetch followed by applySummary. Card choices are stored on the form, and the inherited loader
 * reloads the user's cards when none is set.
 */
package app.ui.checkout

import android.app.Activity
import android.content.Intent
import app.cards2.CardsPresenter
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import configuration.GetConfiguration
import firewood.order.FirewoodOrderFlow
import app.media2.PriceFormatter
import io.reactivex.Observable
import app.api.job.JobRepository
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import checkout.CheckoutView
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
        jobRepo: JobRepository,
        getUserCards: CardLoader,
        getConfiguration: GetConfiguration,
        valbenexPreferences: UserPrefs
) : CardsPresenter() {

    private val jobRepository = jobRepo
    private val getUserCards: CardLoader = getUserCards
    private val getConfiguration: GetConfiguration = getConfiguration
    private val valbenexPreferences: UserPrefs = valbenexPreferences
    private var checkoutForm: FirewoodOrderFlow? = null
    /**
     * Applies the coupon when apply is true and requests a summary without one when false. The
     * blank check runs first in both cases, so a blank string never reaches the repository.
     */
    override fun showError(coupon: String, apply: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
        } else {
            // The fetch below reads this flag as its third repository argument, so it always sends
            // false from here.
            checkoutForm?.enabled = false
            fetchOrderSummary(if (apply) coupon else null).subscribe({ applySummary(it) }) { view?.showThrowable(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only results for the add-card request are handled. A successful result with data selects
        // the new card; otherwise a "refresh" extra reloads the saved cards.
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

    fun applySummary(it: OrderSummary) {
        // A summary without a coupon sets this to null, which selects the else branch below.
        checkoutForm?.description = it.couponExtraInfo?.coupon


        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        view?.showCouponMessage(it.couponExtraInfo?.getSummaryText())
        // Price 12.5 is formatted from 12.5f and shown with a leading "$"; a missing price or
        // totalPrice shows "$0".
        val price = it.totalPrice?.price?.let { PriceFormatter.formatPrice(it.toFloat()) } ?: "0"
        view?.showTotal("$$price")
        view?.applyCouponCode(checkoutForm?.description ?: "")
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo ?: "")
        if (checkoutForm?.description != null) {
            view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    override fun showCard(detail: OrderSummaryDetail) {
        // Items are matched by their integer value
        checkoutForm?.selectedItems2?.removeAll { it?.toInt() == detail.id?.toInt() }
        val id = detail.id?.toString() ?: ""
        // The item is removed locally before the delete request. A failed delete reports the
        // error and skips the summary refresh.
        jobRepository.deleteOrderItem(checkoutForm?.quotationId ?: "", id)
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .flatMap { fetchOrderSummary(checkoutForm?.description) }
                .subscribe({ applySummary(it) }, { view?.showThrowable(it) })
    }

    /**
     * Returns a cold Observable, so nothing is requested until a caller subscribes. Progress is
     * shown on subscribe and hidden on completion, error or disposal.
     */
    fun fetchOrderSummary(couponCode: String?): Observable<OrderSummary> {
        return jobRepository.getOrderSummary(checkoutForm?.quotationId ?: "", couponCode, checkoutForm?.enabled ?: false)
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
    }

    override fun getTitle(): String? {
        return checkoutForm?.description
    }

    override fun getSubtitle(): String {
        return checkoutForm?.quotationId ?: ""
    }

    override fun setCardNumber(cardNumber: String?) {
        // A non-null argument overwrites the stored description before the summary is fetched with
        // it.
        cardNumber?.let { checkoutForm?.description = cardNumber }
        fetchOrderSummary(checkoutForm?.description).subscribe({ applySummary(it) }, { view?.showThrowable(it) })
        val card = checkoutForm?.card
        if (card == null) {
            loadUserCards(getUserCards)
        } else {
            view?.setButtonTitle(card.last4)
        }

        // Falls back to promoCode when there is no address or its string is null.
        val address = checkoutForm?.address?.addressString ?: checkoutForm?.promoCode
        view?.showTax(address)
        view?.showCost(checkoutForm?.selectedDate ?: "")
    }

    override fun setSelectedCard(card: Card?) {
        checkoutForm?.card = card
    }

    fun setCheckoutForm(order: FirewoodOrderFlow?) {
        checkoutForm = order
    }

    fun getCheckoutForm(): FirewoodOrderFlow? {
        return checkoutForm
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(detail: OrderSummaryDetail) {
        view?.confirmRemove(detail)
    }
}
