/*
 * Presents a checkout screen from a shared, nullable BookingState. setCardNumber is the entry
 * point: it stores the coupon, fetches and binds the order summary, and shows the card, address
 * and zip. showError applies or clears a coupon. showCard deletes an order item, then refetches.
 * onActivityResult takes cards from AddNewCardActivity. Every fetch passes through
 * fetchOrderDetail, which wraps the repository call in progress show and hide, and every result
 * goes to bindOrderDetail. While paymentState is null, reads fall back to "", false or null, and
 * writes do nothing.
 */
package checkout

import android.app.Activity
import android.content.Intent
import app.api.job.JobRepository
import app.booking2.BookingState
import app.cards2.CardsPresenter
import app.media2.PriceFormatter
import app.order.summary.OrderSummary
import app.order.summary.OrderSummaryDetail
import app.payments.cards.CardLoader
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.payments.addcard.view.AddNewCardActivity
import com.valbenex.app.payments.displaycards.model.Card
import io.reactivex.Observable

internal class CheckoutPresenter(private val jobRepo: JobRepository,
                                 private val getUserCards: CardLoader,
                                 private val preferences: UserPrefs):
  CardsPresenter() {

  /**
   * This state is read and changed by every method below, so it must be set before setCardNumber
   * runs.
   */
  var paymentState: BookingState? = null
  
  override fun setCardNumber(cardNumber: String?) {
    // A non-null argument replaces description, which is then sent as the coupon code. A null
    // argument keeps the existing one.
    cardNumber?.let { paymentState?.description = it }

    fetchOrderDetail(paymentState?.description)
      .subscribe({ data-> bindOrderDetail(data) }, { throwable -> view?.showThrowable(throwable) })
    
    val card = paymentState?.card
    // With no card chosen, this loads the user's cards. Otherwise it only shows the last four
    // digits.
    if (card == null) {
      loadUserCards(getUserCards)
    } else {
      view?.showCardLast4(card.last4)
    }

    // This falls back to notes2 when the address or its string is null.
    val address = paymentState?.address?.addressString ?: paymentState?.notes2
    view?.showAddress(address)
    view?.showZipCode(paymentState?.zipCode)
  }

  fun fetchOrderDetail(couponCode: String?) : Observable<OrderSummary> {
    // Sends notes (or ""), the coupon code, and isEnabled (false when unset). doFinally hides
    // progress on completion, error or dispose.
    return jobRepo.getOrderSummary(paymentState?.notes ?: "", couponCode, paymentState?.isEnabled ?: false)
      .doOnSubscribe{ view?.showProgress()}
      .doFinally { view?.hideProgress() }
  }

  override fun showError(coupon: String, enabled: Boolean) {
    // Empty or whitespace-only input shows an error and makes no request.
    if (coupon.isBlank()) {
      view?.showError(PMException(-1, "Coupon can not be blank!"))
      return
    }
    // This is cleared first, so the fetch below always sends false as its third argument. When
    // enabled is false, the coupon is sent as null.
    paymentState?.isEnabled = false
    fetchOrderDetail(if (enabled) coupon else null)
      .subscribe({ data-> bindOrderDetail(data) }, { throwable -> view?.showThrowable(throwable) })
  }

  fun bindOrderDetail(data: OrderSummary) {
    view?.showOrderItems(data.detailItemsWithTotal)

    // A missing total or price becomes "0" and is shown as "$0". Otherwise the formatter's string
    // gets a "$" prefix.
    val price = data.getTotalPrice()?.getPrice()?.let {
      PriceFormatter.formatPrice(it.toFloat())
    } ?: "0"

    view?.showTotal("$$price")
    view?.showCouponCode(paymentState?.description ?: "")
    view?.showDetailIds(data.hasDetailIds())
    val info = data.additionalInfo ?: ""
    view?.showAdditionalInfo(info)
    // With a description present, the coupon input is locked and shows that description. Otherwise
    // the input is unlocked and emptied.
    if (paymentState?.description != null) {
      view?.setCouponInputEnabled(false)
    } else {
      view?.setCouponInputEnabled(true)
      view?.showCouponCode("")
    }
  }

  override fun getTitle(): String? {
    return paymentState?.description
  }

  override fun getSubtitle(): String {
    return paymentState?.notes ?: ""
  }

  override fun showLoading() {
    view?.showLoading()
  }

  override fun selectCard(orderSummaryDetail: OrderSummaryDetail) {
    view?.showOrderSummaryDetail(orderSummaryDetail)
  }

  override fun showCard(orderSummaryDetail: OrderSummaryDetail) {
    val orderDetail = paymentState?.notes ?: ""

    // A null item id is sent as "". After the delete, the summary is refetched with the current
    // coupon, which shows progress again.
    jobRepo.deleteOrderItem(orderDetail, orderSummaryDetail.id?.toString() ?: "")
      .doOnSubscribe{ view?.showProgress()}
      .doFinally { view?.hideProgress() }
      .flatMap { fetchOrderDetail(paymentState?.description) }
      .subscribe({ data->
      bindOrderDetail(data)
    },{ throwable ->
      view?.showThrowable(throwable)
    })
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    val singleton = AddNewCardActivity
    // Only results whose request code equals AddNewCardActivity.resultCode are handled.
    if (requestCode == singleton.resultCode) {
      // On success, the returned card is stored and its last four digits shown. Otherwise, a true
      // "refresh" extra reloads the cards.
      if (resultCode == Activity.RESULT_OK && intent != null) {
        val newCard = singleton.getCardFromIntent(intent)

        setSelectedCard(newCard)
        view?.showCardLast4((newCard?.last4) ?: "No Card found")
      }
      else if (intent != null && intent.getBooleanExtra("refresh", false)) {
        loadUserCards(getUserCards)
      }
    }

  }

  override fun setSelectedCard(card: Card?) {
    // This is dropped while paymentState is null. setCardNumber later reads it to decide between
    // loading cards and showing them.
    paymentState?.card = card
  }

}
