/*
 * Drives a checkout summary screen for the draft order held in jobQuote: it loads a priced
 * summary, lets the user remove items and pick a payment card, then places the order and uploads
 * any photos before moving to the success screen. Each operation collects a Resource flow from a
 * repository or use case and maps its LOADING, SUCCESS and ERROR states onto LiveData fields the
 * UI observes, such as loading, progressMessages, placingOrder and cardsLoading. jobQuote is
 * lateinit, so it must be assigned before any method that reads it is called. Deleting an item
 * triggers loadCheckoutSummary again, and placing an order goes through uploadPhotos only when the
 * draft has photo paths.
 */
package com.lorvinix.valbenex.ui.order.checkoutsummary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import checkout.summary.CheckoutSummaryDetail
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import app.util2.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import app.media2.PriceFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.jobs.ui.DetailsItem
import app.jobs.ui.RemovableDetailsItem
import logging.Logger
import app.navigation.event.NavEvent
import app.order.draft.OrderDraft
import app.payments.repo.PaymentRepository
import app.payments.repo.QuoteRepository
import app.payments.repo.UploadImageRepository
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import usecase.PlaceOrderUseCase

@HiltViewModel
class CheckOutSummaryViewModel @Inject constructor(
    private val quoteRepository: QuoteRepository,
    private val paymentRepository: PaymentRepository,
    private val placeOrder: PlaceOrderUseCase,
    private val uploadImageRepository: UploadImageRepository,
    private val analytics: AnalyticsProviders,
    private val context: Application
) : BaseViewModel() {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, so the screen
   * must set it before loading the summary, deleting items or placing the order.
   */
  lateinit var jobQuote: OrderDraft
  /**
   * Keeps the running summary request so the next loadCheckoutSummary call can cancel it, and only
   * the latest response updates the LiveData.
   */
  private var summaryJob: Job? = null
  /**
   * Kept so that selectCard can cancel a card load still in flight, which stops a late result from
   * replacing the card the user picked.
   */
  private var cardsJob: Job? = null

  /**
   * Each successful summary load overwrites this with couponInfo.couponCode, and a failed load
   * copies it back into jobQuote.customTime.
   */
  var quoteId: String? = null
  /**
   * After a load this holds one removable row per order item, followed by one non-removable total
   * row.
   */
  val items: MutableLiveData<List<AbstractFlexibleItem<*>>> by lazy { MutableLiveData(emptyList()) }
  val priceText: MutableLiveData<String?> = MutableLiveData(null)
  val subtotalText: MutableLiveData<String?> = MutableLiveData(null)
  val addressText: MutableLiveData<String?> = MutableLiveData(null)
  val placingOrder: MutableLiveData<Boolean> = MutableLiveData(false)
  val cardsLoading: MutableLiveData<Boolean> = MutableLiveData(false)
  val selectedCard: MutableLiveData<Card> = MutableLiveData()
  /**
   * A one-shot event, posted only when a photo upload fails after the order was placed.
   */
  val uploadErrorEvent = SingleLiveEvent<CheckoutSummaryAction>()

  /**
   * Passed by reference to each RemovableDetailsItem, so a row's remove action calls back here
   * with that row's detail.
   */
  private fun onDelete(detail: CheckoutSummaryDetail) {
    // Item 3000 is not an add-on: it is cleared on the quote and the summary is reloaded
    if (detail.id == 3000) {
      jobQuote.customTime = null
      loadCheckoutSummary(jobQuote.requireAddressString())
      return
    }
    // Only ids listed in addonIds are deleted on the server. Any other id is only logged and
    // leaves the summary unchanged.
    if (jobQuote.addonIds.contains(detail.id)) {
      viewModelScope.launch {
        loading.value = true
        quoteRepository.deleteAddOn(jobQuote.requireAddressString(), detail.id!!)
            .collect { result ->
              when (result.status) {
                Resource.Status.SUCCESS -> {
                  if (result.data != null) {
                    // removeAll drops every copy of the id, so a duplicated add-on entry is
                    // removed in full.
                    jobQuote.addonIds.removeAll { it == detail.id }
                    // loading is not cleared on this path because the reload sets it again and
                    // clears it once its own result arrives.
                    loadCheckoutSummary(jobQuote.requireAddressString())
                  }
                }
                Resource.Status.ERROR -> {
                  val message = result.message
                  val code = result.errorCode
                  val errorBody = result.jobTypes
                  loading.value = false
                  progressMessages.value = message ?: "failed to remove an item."
                }
                Resource.Status.LOADING -> {}
              }
            }
      }
    } else {
      Logger.log("Failed to delete Add-on")
    }
  }

  fun loadCards() {
    cardsLoading.value = true
    cardsJob =
        viewModelScope.launch {
          paymentRepository.getCards().collect { result ->
            when (result.status) {
              Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                  // The first card is selected by default
                  selectedCard.value = data.firstOrNull()
                }
              }
              Resource.Status.ERROR -> {
                val errorMessage = result.message
                val errorCode = result.errorCode
                val responseBody = result.jobTypes
                progressMessages.value = errorMessage ?: "Failed to load cards"
              }
              Resource.Status.LOADING -> {}
            }
            // Runs after every emission except LOADING, so the flag drops once a result arrives.
            if (result.status != Resource.Status.LOADING) {
              cardsLoading.value = false
            }
          }
        }
  }

  fun loadCheckoutSummary(quoteId: String) {
    // Cancelling first means that when a delete triggers a reload, the older request's result is
    // never applied.
    summaryJob?.cancel()
    summaryJob =
        viewModelScope.launch {
          clearError()
          loading.value = true
          // The draft's customTime and isAutoTime go with the request, so the returned price
          // reflects the chosen time.
          quoteRepository.getCheckOutSummary(
              quoteId, jobQuote.customTime, jobQuote.isAutoTime)
              .collect { result ->
                when (result.status) {
                  Resource.Status.LOADING -> {}
                  Resource.Status.SUCCESS -> {
                    val summary = result.data
                    if (summary != null) {
                      loading.value = false
                      val totalPrice = summary.totalPrice

                      val removables =
                          summary.orderItems
                              ?.map<CheckoutSummaryDetail, AbstractFlexibleItem<*>> {
                                RemovableDetailsItem(it, ::onDelete)
                              }
                              ?.toMutableList()
                      // The total row goes last. For example, two order items produce three rows,
                      // with the DetailsItem at index 2. If orderItems is null, no row is built
                      // and items is set to null.
                      totalPrice?.let { removables?.add(DetailsItem(it)) }

                      val list = removables

                      items.value = list
                      subtotalText.value = summary.additionalInfo
                      // priceText becomes null when the summary has no total or no price.
                      priceText.value = totalPrice?.price?.let { PriceFormatter.format(it) }

                      addressText.value = summary.couponInfo?.titleAndDescription
                      this@CheckOutSummaryViewModel.quoteId = summary.couponInfo?.couponCode
                    }
                  }
                  Resource.Status.ERROR -> {
                    val errorMessage = result.message
                    val code = result.errorCode
                    val errorBody = result.jobTypes
                    loading.value = false
                    // Restore the value last returned by the summary
                    jobQuote.customTime = this@CheckOutSummaryViewModel.quoteId
                    val msg = errorMessage ?: "failed to fetch order summary an item."
                    val currentList = items.value
                    // If rows are already on screen, the error appears as a passing message over
                    // them. Otherwise showError replaces the empty list with an error state.
                    if (!currentList.isNullOrEmpty()) {
                      progressMessages.value = msg
                    } else {
                      showError(msg)
                    }
                  }
                }
              }
        }
  }

  fun navigateToOrderDetails(jobId: String, details: String) {
    // jobId and details are passed as arguments to the success destination and sent through
    // postCommand, not navigated to directly.
    val directions = CheckoutSummaryFragmentDirections.toValbenexOrderSuccess(jobId, details)
    postCommand(NavEvent.NavigateDirections(directions))
  }

  /**
   * selectedCard must hold a card before this is called; hasSelectedCard lets the caller check.
   * placingOrder stays true until the order and any upload finish or fail.
   */
  fun onNextClicked() {
    viewModelScope.launch {
      placingOrder.value = true
      placeOrder
          .execute(jobQuote.requireAddressString(), selectedCard.value!!.id, jobQuote.customTime)
          .collect { result ->
            when (result.status) {
              Resource.Status.LOADING -> {}
              Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                  // The price-quote event is tracked only when the order succeeds with data, using
                  // the price the server returned.
                  analytics.track(
                      OrderEvents.priceQuoteEvent(
                          jobQuote.jobType, jobQuote.address?.addressString, data.price))

                  // Photos are uploaded before navigating when the order has any
                  if (jobQuote.photoPaths.isEmpty()) {
                    placingOrder.value = false
                    navigateToOrderDetails(data.jobId, data.orderDetails ?: "")
                  } else {
                    // placingOrder stays true here; uploadPhotos clears it once the upload
                    // succeeds or fails.
                    uploadPhotos(data.jobId, data.orderDetails ?: "", jobQuote.photoPaths)
                  }
                }
              }
              Resource.Status.ERROR -> {
                val errorMessage = result.message
                val code = result.errorCode
                val errorBody = result.jobTypes
                placingOrder.value = false
                progressMessages.value = errorMessage ?: "Failed to place the order"
              }
            }
          }
    }
  }

  /**
   * Navigation happens only after a SUCCESS with non-null data. On ERROR, placingOrder is cleared
   * and uploadErrorEvent carries jobId and details in place of navigating.
   */
  fun uploadPhotos(jobId: String, details: String, photosToBeUploaded: List<String>) {
    viewModelScope.launch {
      uploadImageRepository.uploadAllPhotos(
          jobId,
          photosToBeUploaded)
          .collect { result ->
            when (result.status) {
              Resource.Status.SUCCESS ->
                  if (result.data != null) {
                    val data = result.data
                    placingOrder.value = false
                    navigateToOrderDetails(jobId, details)
                  }
              Resource.Status.ERROR -> {
                val errorMessage = result.message
                val code = result.errorCode
                val errorBody = result.jobTypes
                placingOrder.value = false
                uploadErrorEvent.value =
                  CheckoutSummaryAction.Success(jobId, details)
              }
              Resource.Status.LOADING -> {}
            }
          }
    }
  }

  /**
   * Cancelling cardsJob first stops a pending loadCards result from overwriting the card chosen
   * here with the first card.
   */
  fun selectCard(userCard: Card) {
    cardsJob?.cancel()
    selectedCard.value = userCard
  }

  /**
   * Returns false both when no card is selected and when the selected card has a null id.
   */
  fun hasSelectedCard(): Boolean = selectedCard.value?.id != null
}
