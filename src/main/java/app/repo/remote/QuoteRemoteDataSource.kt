/*
 * Forwards quote and checkout calls to QuoteService and wraps each reply in a Resource through
 * BaseDataSource's getResult. A quote is created from an address, and a quoteId string keys the
 * update, add-on, checkout summary and order calls. The class holds only the service and shares no
 * state between calls, so it sets no required order on them.
 */
package app.repo.remote

import com.lorvinix.valbenex.service.QuoteService
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import user.profile.AddressRequest
import user.profile.ScheduleRequest
import checkout.summary.CheckoutSummaryResponse
import app.placeorder.PlaceOrderResponse
import quote.QuoteResponse
import javax.inject.Inject

class QuoteRemoteDataSource @Inject constructor(private val service: QuoteService) : BaseDataSource() {

    suspend fun createQuote(addressRequest: AddressRequest): Resource<QuoteResponse> {
        return getResult {
            service.createQuote(addressRequest)
        }
    }

    /**
     * The data map is sent as it is, and no field in it is checked here.
     */
    suspend fun updateQuote(quoteId: String, data: Map<String, Any>): Resource<QuoteResponse>{
        return getResult {
            service.updateQuote(quoteId, data)
        }
    }

    /**
     * The three ids go to the service in the same order they are received; a null last id is sent
     * as an empty string, since the service always sends it.
     */
    suspend fun placeOrder(quoteId: String, paymentId: String, sessionId: String?): Resource<PlaceOrderResponse> {
        return getResult {
            service.placeOrder(quoteId, paymentId, sessionId.orEmpty())
        }
    }

    /**
     * A null coupon code or guest flag is passed through as null, unlike placeOrder, which turns a
     * null session id into an empty string.
     */
    suspend fun getCheckOutSummary(
        quoteId: String,
        couponcode: String?,
        isGuestUser: Boolean?
    ): Resource<CheckoutSummaryResponse> {
        return getResult {
            service.getCheckOutSummary(quoteId, couponcode, isGuestUser)
        }
    }

    suspend fun getAddOns(quoteId: String): Resource<List<AddonResponse>> {
        return getResult {
            service.getAddons(quoteId)
        }
    }

    suspend fun deleteAddOn(quoteId: String, addonId: Int): Resource<Unit> {
        return getResult {
            service.deleteAddOn(quoteId, addonId)
        }
    }
    /**
     * Only the requestKey of the ScheduleRequest is sent, and the call returns a list of strings.
     */
    suspend fun getSchedule(scheduleRequest: ScheduleRequest): Resource<List<String>> {
        return getResult {
            service.getSchedule(scheduleRequest.requestKey)
        }
    }
}
