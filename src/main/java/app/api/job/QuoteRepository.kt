/*
 * Wraps RubyQuoteService for the quote flow. It creates a quote from an AddressRequest or from a
 * raw map, reads the quote's add-ons, plans and checkout summary, removes an add-on, updates the
 * quote and places the order. Each method returns the service Observable after observing on the
 * Android main thread, subscribing on the io scheduler and composing ResponseErrorTransformer. The
 * call starts only when something subscribes, and results reach callers on the main thread. The
 * class holds no state beyond the injected service.
 */
package app.api.job

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.placeorder.PlaceOrderResponse
import checkout.summary.CheckoutSummaryResponse
import com.lorvinix.valbenex.service.RubyQuoteService
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.lorvinix.valbenex.service.response.active.GeneralAddonResponse
import com.valbenex.app.common.api.plan.ElmowPlan
import io.reactivex.Observable
import quote.QuoteResponse
import user.profile.AddressRequest

class QuoteRepository @Inject constructor(
    private val rubyQuoteService: RubyQuoteService,
) {

    /**
     * This method sends a typed request. createQuoteFromMap calls a different service method that
     * takes a free-form map.
     */
    fun createQuote(createQuoteRequest: AddressRequest): Observable < QuoteResponse > {
        return rubyQuoteService.createQuoteObservable(createQuoteRequest).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    fun createQuoteFromMap(hashMap: HashMap < String, Any ? > ): Observable < QuoteResponse > {
        return rubyQuoteService.createQuoteMap(hashMap).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    /**
     * addOnId is an Int here, while getAddonById takes its add-on id as a String.
     */
    fun deleteAddOn(quoteId: String, addOnId: Int): Observable < Unit > {
        return rubyQuoteService.deleteAddOn(quoteId, addOnId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    fun getAddons(id: String): Observable < List < AddonResponse >> {
        return rubyQuoteService.getAddons(id).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    /**
     * couponCode and isRecurring may be null, and they are passed to the service as given, nulls
     * included.
     */
    fun getCheckOutSummary(
        quoteId: String, couponCode: String ? , isRecurring: Boolean ? ): Observable < CheckoutSummaryResponse > {
            return rubyQuoteService.getCheckOutSummary(quoteId, couponCode, isRecurring).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
        }

    /**
     * Calls getAddonsByIds with a single id and returns one GeneralAddonResponse rather than a
     * list.
     */
    fun getAddonById(quoteId: String, addOnID: String): Observable < GeneralAddonResponse > {
        return rubyQuoteService.getAddonsByIds(quoteId, addOnID).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    fun getPlans(quoteId: String, planId: String ? ): Observable < List < ElmowPlan >> {
        return rubyQuoteService.getPlan(quoteId, planId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    /**
     * The caller's map is passed on as the order payload without being read or changed here.
     */
    fun placeOrder(quoteId: String, hashMap: HashMap < String, Any ? > ): Observable < PlaceOrderResponse > {
        return rubyQuoteService.placeOrder(quoteId, hashMap).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

    /**
     * Returns the updated quote as a QuoteResponse, the same type that both create methods return.
     */
    fun updateQuote(id: String, hashMap: Map<String, Any ? >): Observable < QuoteResponse > {
        return rubyQuoteService.updateQuoteObservable(id, hashMap).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(ResponseErrorTransformer())
    }

}
