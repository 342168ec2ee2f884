/*
 * Turns the plans of the flow's quotation into summary items and picks the one whose id equals the
 * quote request's id. getOptions needs quotationId to be set first. A null plan id becomes 0 and a
 * null name becomes an empty string, while price passes through unchanged.
 */
package quoteitems

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import funnel.FunnelOptionDataSource
import app.plans.PlanData
import app.plans.PlanSummaryItem
import booking2.BookingFlow
import dagger.hilt.android.EntryPointAccessors
import app.options.PlanListProvider
import io.reactivex.Observable

class PlanItemBuilder(private val dataSource: BookingFlow) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val repository = EntryPointAccessors.fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
            .jobRepository()
        // quotationId must be set before load, because the non-null assertion throws otherwise.
        return repository.getPlan(dataSource.quotationId!!).map {
            it.map { plan ->
                val p = PlanData(plan.price, plan.id ?: 0, plan.name ?: "", false)
                PlanSummaryItem(p)
            }
        }
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val selectedIds = arrayListOf<Int>()


        val selectedIndex = list?.indexOfFirst {
            val plan = (it as? PlanSummaryItem)?.planData
            plan?.id == dataSource.quoteRequest?.id
        }
        // At most one index is returned: the first match, or none when the list is null or no id
        // matches.
        if (selectedIndex != null && selectedIndex != -1) {
            selectedIds.add(selectedIndex)
        }
        return selectedIds
    }
}
