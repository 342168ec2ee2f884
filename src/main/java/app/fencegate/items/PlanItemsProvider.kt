/*
 * Supplies the plan step's price items. Plans for the flow's quotation are fetched on the first
 * call and cached in plans, and later calls reuse the cache. getSelectedIds marks the positions of
 * the plans already stored on the BookingFlow.
 */
package app.fencegate.items

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import app.items2.PriceItem
import app.options.PlanListProvider
import dagger.hilt.android.EntryPointAccessors
import funnel.FunnelOptionDataSource
import io.reactivex.Observable
import trimming.BookingFlow
import trimming.TrimmingPlanData

class PlanItemsProvider(
    private val trimmingData: BookingFlow,
) : FunnelOptionDataSource {

    /**
     * Null means not loaded yet; it is set only after a successful fetch.
     */
    var plans: List<PriceItem>? = null

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val jobRepository = EntryPointAccessors.fromApplication(
            app,
            PlanListProvider.PlanEntryPoint::class.java
        ).jobRepository()

        // The local copy lets the null check smart-cast the mutable property.
        val plans = plans
        return (if (plans == null) {
            // quotationId must be set whenever plans are not yet cached.
            jobRepository.getPlan(trimmingData.quotationId!!)
                .map {
                    val items = it.map {
                        PriceItem(
                            TrimmingPlanData(
                                it.price,
                                it.id ?: 0,
                                it.name ?: ""
                            )
                        )
                    }
                    this.plans = items
                    this.plans
                }
        } else {
            Observable.just(plans)
        }) as Observable<List<IFlexible<*>>>
    }

    override fun getSelectedIds(items: List<IFlexible<*>>?): List<Int> {
        val indices = ArrayList<Int>()

        // Adds one index per stored plan, in stored order. A stored plan with no matching item
        // adds nothing, and items whose data id is null never match.
        trimmingData.plans?.forEach { planData ->
            items?.indexOfFirst {
                if (it is PriceItem && it.data?.id != null)
                    it.data.id == planData.id
                else
                    false
            }?.let {
                if (it != -1) {
                    indices.add(it)
                }
            }
        }

        return indices
    }

}
