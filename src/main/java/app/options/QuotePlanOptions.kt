/*
 * Loads add-on plans for a quote and marks those whose ids appear in the given plan id list.
 * getOptions gets the job repository through the Hilt plan entry point and converts the add-on
 * response with the companion mapper.
 */
package app.options

import android.content.Context
import app.options.PlanListProvider.PlanEntryPoint
import app.plans.AddOnPlanData
import app.plans.AddOnPlanItem
import dagger.hilt.android.EntryPointAccessors
import funnel.FunnelOptionDataSource
import io.reactivex.Observable
import eu.davidea.flexibleadapter.items.IFlexible
import plan.PlanListResponse
import app.generated.DrawableIds

class QuotePlanOptions(private val quoteId: String, private val planIds: List<Number?>?) : FunnelOptionDataSource {

    /**
     * A missing id defaults to 0 and a missing name to an empty label. A null plans list yields
     * null, which getOptions turns into an empty list.
     */
    companion object PlanMapper : (PlanListResponse) -> List<IFlexible<*>>? {
        override fun invoke(response: PlanListResponse) = response.plans
            ?.map {
                AddOnPlanData(
                    price = it.price,
                    id = it.id ?: 0,
                    planInfo = it.name ?: "",
                    selectorDrawble = DrawableIds.planIcon,
                    description = it.description
                )
            }
            ?.map {
                AddOnPlanItem(it)
            }
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val planAccessor =
            EntryPointAccessors.fromApplication(
                app,
                PlanEntryPoint::class.java
            )

        return planAccessor.jobRepository()
            .getAddons(quoteId)
            .map { PlanMapper(it).orEmpty() }
    }

    /**
     * Ids are compared after toInt, so a Long 5 matches an Int 5. Each plan id adds the index of
     * its first match, so duplicate ids add the same index twice and unmatched ids add nothing.
     */
    override fun getSelectedIds(list: List<IFlexible<*>>?) = arrayListOf<Int>().apply {
        planIds
            ?.forEach { planId ->
                val index = list?.indexOfFirst {
                    (it as? AddOnPlanItem)?.planData?.id?.toInt() == planId?.toInt()
                } ?: -1

                if (index != -1) add(index)
            }
    }
}
