/*
 * Exposes quote, order, add-on, checkout-summary and schedule calls to callers as flows by
 * forwarding each request to the injected remote data source. Every method follows the same shape:
 * its arguments pass unchanged into a single remote call, whose Resource result becomes the only
 * emitted value. No state is held between calls, and nothing here enforces an order such as
 * creating a quote before updating it.
 */
package app.payments.repo

import app.placeorder.PlaceOrderResponse
import app.repo.remote.QuoteRemoteDataSource
import quote.QuoteResponse
import checkout.summary.CheckoutSummaryResponse
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.profile.AddressRequest
import user.profile.ScheduleRequest
import javax.inject.Inject

class QuoteRepository @Inject constructor(
    private val remoteDataSource: QuoteRemoteDataSource
) {

    fun createQuote(createQuoteRequest: AddressRequest): Flow<Resource<QuoteResponse>> {
        // The flow builder is cold, so the remote call runs only when the flow is collected and
        // again on every collection; an exception thrown by the data source reaches the collector.
        return flow {
            emit(remoteDataSource.createQuote(createQuoteRequest))
        }
    }

    /**
     * The update map is forwarded as-is, with no key or value checks at this layer.
     */
    fun updateQuote(
        quoteId: String,
        updateQuoteRequest: Map<String, Any>
    ): Flow<Resource<QuoteResponse>> {
        return flow {
            emit(remoteDataSource.updateQuote(quoteId, updateQuoteRequest))
        }
    }

    /**
     * A null addressId is passed through unchanged rather than replaced with a default.
     */
    fun placeOrder(
        quoteId: String,
        cardToken: String,
        addressId: String?
    ): Flow<Resource<PlaceOrderResponse>> {
        return flow {
            emit(remoteDataSource.placeOrder(quoteId, cardToken, addressId))
        }
    }

    fun getAddOns(quoteId: String): Flow<Resource<List<AddonResponse>>> {
        return flow {
            emit(remoteDataSource.getAddOns(quoteId))
        }
    }

    fun deleteAddOn(quoteId: String, addOnId: Int): Flow<Resource<Unit>> {
        return flow {
            emit(remoteDataSource.deleteAddOn(quoteId, addOnId))
        }
    }

    /**
     * The nullable couponCode and applyCredit are both forwarded unchanged, null included.
     */
    fun getCheckOutSummary(
        quoteId: String,
        couponCode: String?,
        applyCredit: Boolean?
    ): Flow<Resource<CheckoutSummaryResponse>> {
        return flow {
            emit(remoteDataSource.getCheckOutSummary(quoteId, couponCode, applyCredit))
        }
    }

    fun getSchedule(scheduleRequest: ScheduleRequest): Flow<Resource<List<String>>> {
        return flow {
            emit(remoteDataSource.getSchedule(scheduleRequest))
        }
    }

}
