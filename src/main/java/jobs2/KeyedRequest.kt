package jobs2

import android.content.Context
import app.pricing.ElmowPlanSource
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import model.price.Price
import model.price.PriceSource

/**
 * Support price source for any product/category.
 */
class KeyedRequest(
    private val id: String,
    private val hashMap: Map<String, Any?>
) : PriceSource {

    /**
     * Looks up the API through the Hilt entry point on every call. The key map goes through
     * unchanged to the quote update, a null price becomes 0,
     * and the currency is null because the quote response carries none.
     */
    override fun loadPrices(app: Context): Observable<Price> =
        EntryPointAccessors
            .fromApplication(app, ElmowPlanSource.ElmowEntryPoint::class.java)
            .elmowApi()
            .updateQuote(id, hashMap)
            .map { Price(it.price ?: 0, null) }
}
