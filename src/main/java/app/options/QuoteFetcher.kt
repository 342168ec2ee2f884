/*
 * Loads one quote by id through JobRepository, reached via PlanListProvider's entry point, and
 * converts it to a Price.
 */
package app.options

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import model.price.Price
import model.price.PriceSource
import quote.AddressInput

class QuoteFetcher(private val quoteId: String) : PriceSource {
    override fun loadPrices(app: Context): Observable<Price> {
        return EntryPointAccessors.fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
            .jobRepository()
            .getQuote(quoteId)
            .map { it.toPrice() }
    }

    /**
     * A missing price becomes 0; the currency is passed through unchanged.
     */
    private fun AddressInput.toPrice() = Price(price ?: 0, currency)
}
