/*
 * Loads the wheel choices for one quote. It gets the job repository from the application's Hilt
 * entry point, asks it for the salting temperatures of quoteID, and turns each returned string
 * into a WheelItem with that text.
 */
package app.salting

import android.content.Context
import app.options.PlanListProvider
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import wheel.WheelItem
import wheel.WheelItemSource

class QuoteAddonSource(
    private val quoteID: String
) : WheelItemSource {

    override fun loadItems(app: Context): Observable<List<WheelItem>> {
        val jobRepository = EntryPointAccessors
            .fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
            .jobRepository()
        // quoteID is empty when the flow has no quotationId yet.
        return jobRepository.getSaltingTemperatures(quoteID).map(AddonMapper::invoke)
    }

    private object AddonMapper : Function1<List<String>, List<WheelItem>> {
        override operator fun invoke(items: List<String>): List<WheelItem> {
            return items.map { WheelItem(text = it) }
        }
    }
}
