/*
 * Loads the price for the current order draft (`jobQuote`) and keeps the price list, loading flag
 * and error state in step with each result. `loadData` runs the update use case; it adds a single
 * price item on success, and on error it either opens a funnel dialog or shows a message,
 * depending on the error code. `createNewQuoteForFunnelChange` switches the draft's job type and
 * runs the create use case. On success it copies the response onto the draft, replaces the list
 * and posts the result that the fragment observes. `onSelectionConfirmed` moves on to payment only
 * when the last result was not an error.
 */
package com.lorvinix.valbenex.ui.order.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.order.ui.AbstractOrderViewModel
import com.valbenex.common.base.FunnelError
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import price.di.PriceData
import price.di.PriceItem
import price.di.NewQuoteResponseWithJobType as QuoteWithJobType
import com.valbenex.app.R
import usecase.CreateQuoteUseCase
import usecase.UpdateQuoteUseCase

@HiltViewModel
class PriceViewModel @Inject constructor(
    val updateQuote: UpdateQuoteUseCase,
    val createQuote: CreateQuoteUseCase,
) : AbstractOrderViewModel() {

    /**
     * Set by the most recent success or error of either request and read by `onSelectionConfirmed`
     * to allow or block navigation.
     */
    private var hasError = false

    private var mutableErrorMessage = MutableLiveData<String>()
    val errorMessage5: LiveData<String> = mutableErrorMessage

    private var mutableQuote = MutableLiveData<QuoteWithJobType>()
    val quoteResult: LiveData<QuoteWithJobType> get() = mutableQuote

    override fun loadData() {
        // Cleared before the request starts, so the list is empty while loading.
        items.clear()

        viewModelScope.launch {
            // Show Non-blocking Progress bar
            loading.value = true

            // Only SUCCESS with non-null data and ERROR are handled; any other status, or SUCCESS
            // with null data, leaves `loading` and the list unchanged.
            updateQuote.execute(jobQuote).collect { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                    val quote = resource.data
                    // Hide progress bar
                    loading.value = false
                    hasError = false

                    // The price shown comes from `jobQuote.quotedPrice`.
                    items.add(PriceItem(priceData = PriceData(jobQuote.quotedPrice)))
                }

                if (resource.status == Resource.Status.ERROR) {
                    val error = resource.message
                    val errorCode = resource.errorCode
                    val errors = resource.jobTypes

                    // Hide progress bar
                    loading.value = false
                    hasError = true

                    // Codes 5006-5008 carry the job types to offer instead
                    when (errorCode) {
                        // For example, code 5007 with job types `[A, B]` and a null message gives
                        // `FunnelError("Unknown error", 5007, [A, B])`. Code 5003 opens the dialog
                        // with no job types, and every other code shows an error message instead.
                        5006, 5007, 5008 -> showDialog(FunnelError(error ?: "Unknown error", errorCode, errors?.toTypedArray()))
                        5003 -> showDialog(FunnelError(error ?: "Unknown error", errorCode, null))
                        else -> showError(error ?: "Error occurred loading price. Please try again.")
                    }
                }
            }
        }
    }

    override fun onSelectionConfirmed(listOfSelectedItemPosition: List<Int>) {
        // After an error the user gets a message and the price is loaded again instead of going
        // on.
        if (hasError) {
            mutableErrorMessage.postValue("Can not proceed further")
            loadData()
        } else {
            // Posting an empty string replaces any earlier error value, and the fragment shows no
            // toast for it.
            mutableErrorMessage.postValue("")
            postCommand(jobQuote.buildDirections(R.id.fragmentPayment))
        }
    }

    fun createNewQuoteForFunnelChange(newJobType: JobType) {
        // The new job type is set on the draft before the request, so `createQuote` quotes for it.
        jobQuote.jobType = newJobType
        val jobQuoteCopy = jobQuote
        viewModelScope.launch {
            // Show Non-blocking Progress bar
            loading.value = true

            createQuote.execute(jobQuote, jobQuote.requireAddressId()).collect { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                    val quote = resource.data
                    Logger.log("Acme new quote response: ${quote}")
                    // Hide progress bar
                    loading.value = false
                    hasError = false

                    // Copies the address, snow depth, custom depth flag and price from the
                    // response onto the draft.
                    jobQuoteCopy.addressString = quote.addressString
                    jobQuoteCopy.snowDepth = quote.snowDepth
                    jobQuoteCopy.isCustomDepth = quote.isCustomDepth
                    jobQuoteCopy.quotedPrice = quote.price

                    jobQuote = jobQuoteCopy


                    // Replaces the list with one item holding the new price.
                    items.clear()
                    items.add(PriceItem(priceData = PriceData(jobQuote.quotedPrice)))

                    // The fragment observes this to copy the new job type into the draft and
                    // retitle the screen.
                    mutableQuote.postValue(QuoteWithJobType(quoteResponse = quote, jobType = newJobType))
                }

                if (resource.status == Resource.Status.ERROR) {
                    val error = resource.message
                    val errorCode = resource.errorCode
                    val errors = resource.jobTypes
                    Logger.log("Acme new quote error: ${errorCode} ${error}")

                    // Hide progress bar
                    loading.value = false
                    hasError = true

                    // Unlike `loadData`, every error code here ends in a plain error message,
                    // never a dialog.
                    showError(error ?: "Error occurred loading price. Please try again.")
                }
            }
        }
    }

}
