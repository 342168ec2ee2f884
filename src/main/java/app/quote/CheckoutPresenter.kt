/*
 * Drives a checkout screen from a mutable AerialPhotographyData held in state. It requests an
 * order summary for the state's quotation and coupon, then pushes the result into the view piece
 * by piece. Coupon entry, item deletion and card screen setup each start a new summary fetch that
 * ends in applyOrderSummary, while card loading comes from the base class. When state is null,
 * requests still go out with an empty quotation id and a false flag. Each summary request shows
 * progress on subscribe and hides it when it finishes.
 */
package app.quote

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.cards2.CardsPresenter
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable
import app.aerial.order.AerialPhotographyData
import app.prefs.UserPrefs
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(jobRepo: JobRepository, getUserCards: CardLoader, valbenexPreferences: UserPrefs) : CardsPresenter() {
    var state: AerialPhotographyData? = null
    private val jobRepository: JobRepository = jobRepo
    private val userCardsUseCase: CardLoader
    private val valbenexPreferences: UserPrefs


    /**
     * Builds a cold request: nothing is sent and no progress shows until a caller subscribes.
     */
    fun fetchOrderSummary(coupon: String?): Observable<OrderSummary> {
        return jobRepository.getOrderSummary(state?.quotationId ?: "", coupon,state?.enabled ?:false)
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
    }

    fun applyOrderSummary(it: OrderSummary) {

        // Stores the coupon the server reports back into state, so a coupon it did not apply
        // becomes null and later fetches send whatever it returned.
        state?.description = it.couponExtraInfo?.coupon

        view?.showSummaryDetails(it.getDetailItemsWithTotal())
        view?.showCouponMessage(it.couponExtraInfo?.getSummaryText())
        // Falls back to "0" when the order has no total price.
        val price: String = it.totalPrice?.price?.let { total -> PriceFormatter.format(total.toFloat()) } ?: "0"
        view?.showTotal("\$" + price)
        view?.applyCouponCode(state?.description ?: "")
        view?.setLoading(it.hasDetailIds())
        view?.showDisclaimer(it.additionalInfo ?: "")
        // A null coupon hides the remove button and clears the coupon field, overriding the
        // applyCouponCode call above.
        if(state?.description != null) {
           view?.hideRemoveCouponButton(false)
        } else {
            view?.hideRemoveCouponButton(true)
            view?.applyCouponCode("")
        }
    }

    /**
     * Deletes the item by id from the quotation, then chains a summary fetch with the current
     * coupon so the view refreshes once; progress spans both requests.
     */
    override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
        jobRepository.deleteOrderItem(
                state?.quotationId ?: "", orderSummaryDetail.id?.toString() ?: "")
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .flatMap {
                    fetchOrderSummary(state?.description)
                }.subscribe({  applyOrderSummary(it) }, { view?.showThrowable(it) })
    }

    override fun getTitle(): String? {
        return state?.description
    }

    override fun getSubtitle(): String? {
        return state?.quotationId ?: ""
    }

    /**
     * Only results from the add-card screen are handled; a non-OK result or missing intent that
     * carries refresh=true reloads the card list instead of selecting a card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == AddNewCardActivity.getResultCode()) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val card: Card? = AddNewCardActivity.getCardFromIntent(intent)
                setSelectedCard(card)
                view?.setButtonTitle(card?.last4 ?: "No Card found")
            } else if(intent?.getBooleanExtra("refresh", false) == true) {
                loadUserCards(userCardsUseCase)
            }
        }
    }

    override fun showError(coupon: String, shouldApply: Boolean) {
        if (coupon.isBlank()) {
            view?.showError(PMException(-1, "Coupon can not be blank!"))
        } else {
            // Clears the enabled flag before fetching, so this and later requests send false; with
            // shouldApply false the fetch sends no coupon, which drops it from the summary.
            state?.enabled = false
            fetchOrderSummary(if (shouldApply) coupon else null)
                    .subscribe({
                        applyOrderSummary(it)
                    },
                            { v -> view?.showThrowable(v) }
                    )
        }
    }

    override fun showLoading() {
        view?.refreshAdapter()
    }

    override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
        view?.confirmRemove(orderSummaryDetail)
    }

    override fun setSelectedCard(card: Card?) {
        state?.card = card
    }

    /**
     * A null argument keeps the coupon already in state; the summary request is only subscribed
     * here, and its result reaches the view independently of the card and address updates below.
     */
    override fun setCardNumber(s: String?) {
        if (s != null) {
            state?.description = s
        }
        fetchOrderSummary(state?.description)
                .subscribe(
                        { applyOrderSummary(it) },
                        { view?.showThrowable(it) })

        val card: Card? = state?.card
        // With no card chosen yet, the user's cards are loaded through the base class; otherwise
        // the card's last four digits label the button.
        if(card == null) loadUserCards(userCardsUseCase)
        else view?.setButtonTitle(card.last4)
        // Prefers the structured address string and falls back to the free-text address.
        view?.showTax(state?.address?.addressString?: state?.addressText )
        view?.showCost(state?.scheduledTime.orEmpty())
    }

    init {
        userCardsUseCase = getUserCards
        this.valbenexPreferences = valbenexPreferences
    }
}
