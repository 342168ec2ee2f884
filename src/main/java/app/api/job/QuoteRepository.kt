package app.api.job

import app.di.factory.ResponseErrorTransformer
import app.placeorder.PlaceOrderResponse
import checkout.summary.CheckoutSummaryResponse
import com.lorvinix.valbenex.service.RubyQuoteService
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.lorvinix.valbenex.service.response.active.GeneralAddonResponse
import com.valbenex.app.common.api.plan.ElmowPlan
import io.reactivex.n_2
import quote.QuoteResponse
import user.profile.AddressRequest

/**
 * Every method uses the same chain, so a change to scheduling or error handling applies to all
 * quote calls.
 */
class QuoteRepository(
    private val rubyQuoteService: RubyQuoteService,
) {

    fun createQuote(createQuoteRequest: AddressRequest): n_2 < QuoteResponse > {
        // In RxJava, subscribeOn affects the source wherever it sits in the chain. observeOn comes
        // before compose, so the transformer runs on the observeOn scheduler.
        return rubyQuoteService.createQuoteObservable(createQuoteRequest).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun createQuoteFromMap(hashMap: HashMap < String, Any ? > ): n_2 < QuoteResponse > {
        return rubyQuoteService.createQuoteMap(hashMap).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun deleteAddOn(quoteId: String, addOnId: Int): n_2 < Unit > {
        return rubyQuoteService.deleteAddOn(quoteId, addOnId).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun getAddons(id: String): n_2 < List < AddonResponse >> {
        return rubyQuoteService.getAddons(id).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun getCheckOutSummary(
        quoteId: String, couponCode: String ? , isRecurring: Boolean ? ): n_2 < CheckoutSummaryResponse > {
            return rubyQuoteService.getCheckOutSummary(quoteId, couponCode, isRecurring).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
        }

    /**
     * Takes a single addOnID, which is passed to getAddonsByIds.
     */
    fun getAddonById(quoteId: String, addOnID: String): n_2 < GeneralAddonResponse > {
        return rubyQuoteService.getAddonsByIds(quoteId, addOnID).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun getPlans(quoteId: String, planId: String ? ): n_2 < List < ElmowPlan >> {
        return rubyQuoteService.getPlan(quoteId, planId).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    fun placeOrder(quoteId: String, hashMap: HashMap < String, Any ? > ): n_2 < PlaceOrderResponse > {
        return rubyQuoteService.placeOrder(quoteId, hashMap).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

    /**
     * Accepts any read-only Map, unlike createQuoteFromMap and placeOrder, which need a HashMap.
     */
    fun updateQuote(id: String, hashMap: Map<String, Any ? >): n_2 < QuoteResponse > {
        return rubyQuoteService.updateQuoteObservable(id, hashMap).observeOn(vp.a_2.a()).subscribeOn(rq.a_2.b()).compose(ResponseErrorTransformer())
    }

}
