/*
 * Loads the plans for one quote from the quote repository as list items and reports which item
 * matches the given plan id. getOptions fills a null price or id with 0 and a null name with an
 * empty string, and getSelectedIds returns at most one index.
 */
package quoteitems

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import funnel.FunnelOptionDataSource
import app.plans.PlanData
import app.plans.PlanDataItem
import dagger.hilt.android.EntryPointAccessors
import app.options.PlanListProvider
import io.reactivex.Observable

class ElmowItemBuilder(private val quoteId: String, private val planId: Number?): FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val repository = EntryPointAccessors.fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
            .quoteRepository()

        return repository.getPlans(quoteId, "mowz").map {
            it.map { plan ->
                val p = PlanData(plan.price ?: 0, plan.id ?: 0, plan.name ?: "")
                p.isBest = plan.isBest ?: false
                PlanDataItem(p)
            }
        }
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        val selectedIds = arrayListOf<Int>()


        val selectedIndex = list?.indexOfFirst {
            (it as? PlanDataItem)?.planData?.id == planId
        }
        // indexOfFirst gives -1 when nothing matches, and a null list gives null, so both cases
        // leave the result empty.
        if (selectedIndex != null && selectedIndex != -1) {
            selectedIds.add(selectedIndex)
        }
        return selectedIds
    }
}
