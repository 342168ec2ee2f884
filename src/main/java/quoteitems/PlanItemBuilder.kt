package quoteitems

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import app.options.FunnelOptionDataSource
import app.plans.PlanData
import app.plans.PlanSummaryItem
import booking2.BookingFlow
import dagger.hilt.android.EntryPointAccessors
import app.options.PlanModule
import io.reactivex.Observable

class PlanItemBuilder(private val dataSource: BookingFlow) : FunnelOptionDataSource {

    override fun load(app: Context): Observable<List<IFlexible<*>>> {
        val repository = EntryPointAccessors.fromApplication(app, PlanModule.PlanEntryPoint::class.java)
            .repo
        // quoteId must be set before load, because the non-null assertion throws otherwise.
        return repository.getPlan(dataSource.quoteId!!).map {
            it.map { plan ->
                val p = PlanData(plan.price, plan.id ?: 0, plan.name ?: "", false)
                PlanSummaryItem(p)
            }
        }
    }

    override fun selectedIndices(list: List<IFlexible<*>>?): List<Int> {
        val selectedIds = arrayListOf<Int>()


        // Only the first plan whose id equals the quote request id is selected. The result is
        // empty when nothing matches or the list is null.
        val selectedIndex = list?.indexOfFirst {
            val plan = (it as? PlanSummaryItem)?.planData
            plan?.id == dataSource.quoteRequest?.id
        }
        if (selectedIndex != null && selectedIndex != -1) {
            selectedIds.add(selectedIndex)
        }
        return selectedIds
    }
}
