/*
 * Presents a checkout summary for the current BookingFlow, which the caller must set in quotation
 * before use because every request reads its quotation id and coupon from it. fetchSummary builds
 * a progress-wrapped request, and its results flow into bindSummary, which renders line items,
 * total, coupon state and disclaimer on the view. Add-on removal, coupon entry and card changes
 * each refetch and rebind through the same pair, and card results from the add-card screen are
 * routed in through onActivityResult.
 */
package app.checkout.summary

import javax.inject.Inject
import app.analytics3.BaseEvent
import app.analytics3.EventName
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import booking2.BookingFlow
import app.cards2.CardsPresenter
import checkout.CheckoutView
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import configuration.GetConfiguration
import events.EventBus
import app.media2.PriceFormatter
import io.reactivex.Observable
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import app.api.job.QuoteRepository
import checkout.summary.CheckoutSummaryResponse

class OrderSummaryPresenter @Inject constructor(elmowRemoteRepo: QuoteRepository, getUserCards: CardLoader, getConfiguration: GetConfiguration, valbenexPreferences: UserPrefs) : CardsPresenter(){

    var quotation: BookingFlow? = null
    private val remoteRepo: QuoteRepository = elmowRemoteRepo
    private val userCardsUseCase: CardLoader = getUserCards
    private val configuration: GetConfiguration = getConfiguration
    private val preferences: UserPrefs = valbenexPreferences

    fun fetchSummary(coupon: String?): Observable<CheckoutSummaryResponse> {
        // With no quotation, the request still goes out, with an empty id and the enabled flag
        // false.
        val summary = remoteRepo.getCheckOutSummary(quotation?.quotationId ?: "", coupon, quotation?.enabled ?: false)
        // doFinally runs on completion, error or disposal, so the progress indicator is hidden on
        // every path after subscription.
        return summary.doOnSubscribe({ getView()?.showProgress() }).doFinally({ getView()?.hideProgress() })
    }

    fun bindSummary(response: CheckoutSummaryResponse) {
        val orderItems = response.orderItems?.map {
            OrderSummaryDetail(it.name, it.price, it.description, it.id)
        }?.toMutableList()
        val totalPrice = response.totalPrice?.let {
            OrderSummaryDetail(it.name, it.price, it.description ?: "", it.id)
        }?.apply { selected = true}

        // The total is appended after the items and marked selected. If orderItems is null,
        // nothing is shown, even when a total exists.
        if (totalPrice != null) {
            orderItems?.add(totalPrice)
        }
        orderItems?.let {
            getView()?.showSummaryDetails(ArrayList(it))
        }

        // The response's coupon code overwrites description, so a null coupon clears any code
        // applied earlier.
        quotation?.description = response.couponInfo?.couponCode
        getView()?.showCouponMessage(response.couponInfo?.titleAndDescription)
        // For example, a total price of 12.5 is shown as "$" followed by PriceFormatter's output
        // for 12.5f. A missing total shows "$0".
        getView()?.showTotal("$"+ (response.totalPrice?.price?.let{ PriceFormatter.format(it.toFloat()) } ?: "0"))
        getView()?.applyCouponCode(quotation?.description ?: "")
        getView()?.setLoading(true)

        // A present coupon shows the remove button. Otherwise the button is hidden and the coupon
        // field is reset to empty.
        if (quotation?.description != null) {
            getView()?.hideRemoveCouponButton(false)
        } else {
            getView()?.hideRemoveCouponButton(true)
            getView()?.applyCouponCode("")
        }
        getView()?.showDisclaimer(response.additionalInfo ?: "")

    }

    override fun showCard(selectedDetail: OrderSummaryDetail) {
        // Drops every entry whose integer value matches the removed item's id
        quotation?.grassLengths?.removeAll { it?.toInt() == selectedDetail.id?.toInt() }
        // A missing id is sent as 0. The local list above is pruned before this request, whatever
        // its result.
        remoteRepo.deleteAddOn(quotation?.quotationId ?: "", selectedDetail.id?.toInt() ?: 0)
                .doOnSubscribe({ getView()?.showProgress() })
                .doFinally({ getView()?.hideProgress() })
                .flatMap {
                    val bundle = Bundle()
                    // The event is published only after the delete emits, then the summary is
                    // refetched with the current coupon.
                    quotation?.quotationId?.let { bundle.putString("quotation_id", it) }
                    EventBus.publish(BaseEvent(EventName.EVENT_LEAVZ_ADD_ON_DELETE, bundle))
                    fetchSummary(quotation?.description) }
                .subscribe({
                    bindSummary(it)
                }, {
                    getView()?.showThrowable(it)
                })
    }

    override fun getTitle(): String? = quotation?.description

    override fun getSubtitle(): String = quotation?.quotationId ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val resultCode1 = AddNewCardActivity.getResultCode()
        // Results are handled only for the request code given by AddNewCardActivity. A cancelled
        // result, or one without data, can still ask for a card reload through the "refresh"
        // extra.
        if (requestCode == resultCode1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val resultingCard = AddNewCardActivity.getCardFromIntent(data)
                setSelectedCard(resultingCard)
                getView()?.setButtonTitle(resultingCard?.last4 ?: "No Card found")
            } else {
                data?.let {
                    val refresh = it.getBooleanExtra("refresh", false)
                    if (refresh == true) {
                        loadUserCards(userCardsUseCase)
                    }
                }
            }
        }
    }

    override fun showError(coupon: String, discount: Boolean) {
        if(coupon.isBlank()){
            getView()?.showError(PMException(-1, "Coupon can not be blank!"))
            return
        }
        // Clearing enabled before the fetch means the request is sent with that flag false. When
        // discount is false, the coupon is dropped and null is sent.
        quotation?.enabled = false
        fetchSummary(if(discount) coupon else null).subscribe({ bindSummary(it)}, {getView()?.showThrowable(it)})
    }

    override fun showLoading() {
        getView()?.refreshAdapter()
    }

    override fun selectCard(selectedDetail: OrderSummaryDetail) {
        getView()?.confirmRemove(selectedDetail)
    }

    override fun setSelectedCard(selectedCard: Card?) {
        quotation?.card = selectedCard
    }

    override fun setCardNumber(cardNumber: String?) {
        // A null argument keeps the existing description, which is then used as the coupon for the
        // refetch.
        cardNumber?.let { quotation?.description = cardNumber }
        fetchSummary(quotation?.description).subscribe({ bindSummary(it)}, {getView()?.showThrowable(it)})
        if (quotation?.card == null) {
            loadUserCards(userCardsUseCase)
        } else {
            quotation?.card?.last4?.let { getView()?.setButtonTitle(it) }
        }
        // Falls back to addressText when there is no structured address.
        getView()?.showTax(quotation?.address?.addressString ?: quotation?.addressText)
        getView()?.showCost(quotation?.couponCode.orEmpty())
    }
}
