/*
 * Supplies the plan options for the aerial order's list. It loads the plans for the order's
 * quotation through a repository taken from the Hilt entry point, and turns each emitted plan list
 * into list items. It also maps the plan ids already stored on the order back to positions in that
 * list, so those rows can show as selected.
 */
package app.aerial.order

import android.content.Context
import funnel.FunnelOptionDataSource
import app.generated.DrawableIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.options.PlanListProvider
import app.plans.AddOnPlanData
import app.plans.AddOnPlanItem
import com.valbenex.app.common.api.plan.Plan
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable

 /**
  * Turns the plans fetched for the order's quote into list items, and maps selected plan ids back
  * to list positions.
  */
 class AerialItemMapper(private val aerialData: AerialPhotographyData):
    FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {

        // The repository is looked up from the application-level Hilt entry point on every call.
        val jobRepository = EntryPointAccessors.fromApplication(
            app,
            PlanListProvider.PlanEntryPoint::class.java
        ).jobRepository()
        // quotationId must be set before this runs; a null throws.
        return jobRepository.getPlan(aerialData.quotationId!!)
            .map {
                invokeMapper(PlanMapper, it)
            }
    }

     private fun invokeMapper(
         mapper: Function1<List<Plan>, List<IFlexible<*>>>,
         plans: List<Plan>
     ): List<IFlexible<*>> {
         return mapper(plans)
     }

     /**
      * Ids with no matching item, and a null list, give no position; e.g. planIds [5, 9] against
      * items with ids [3, 5] gives [1].
      */
     override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        return aerialData.planIds.orEmpty()
            .mapNotNull { planId ->
                list?.indexOfFirst {
                    (it as? AddOnPlanItem)?.planData?.id?.toInt()==planId.toInt()
                }
            }
            .filter {
                it!=-1
            }

    }


        /**
         * Null ids become 0 and null names become blank; every item gets the same icon.
         */
        private object PlanMapper : Function1<List<Plan>, List<IFlexible<*>>> {
            override fun invoke(it: List<Plan>): List<IFlexible<*>> =
                it.map { plan ->
                    AddOnPlanItem(
                        AddOnPlanData(
                            plan.price,
                            plan.id?:0,
                            plan.name ?: "",
                            DrawableIds.planIcon,
                            plan.description
                        )
                    )

                }
        }
    }
