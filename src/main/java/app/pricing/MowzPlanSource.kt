/*
 * Loads the "leavz" plans for the booking's quotation as PlanItem2 rows, then finds the row
 * matching the custom plan chosen in the shared BookingFlowState.
 */
package app.pricing

import android.content.Context
import app.planlist.PlanData
import app.planlist.PlanItem2
import app.booking5.BookingFlowState
import dagger.hilt.android.EntryPointAccessors
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource

class MowzPlanSource(private val mowzData: BookingFlowState) : FunnelOptionDataSource {
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val entryPoint = EntryPointAccessors.fromApplication(app, ElmowPlanSource.MowzEntryPoint::class.java)
        // quotationId!! runs before the stream exists, so a missing id throws here; no row starts
        // selected.
        return entryPoint.mowzApi().getPlan(mowzData.quotationId!!, "leavz").map { plans ->
            plans.map { plan ->
                PlanItem2(
                    PlanData(
                        plan.price,
                        plan.id ?: 0,
                        plan.name ?: "",
                        false
                    )
                )
            }
        }
    }

    override fun getSelectedIds(items: List<IFlexible<*>>?): List<Int> {
        // Returns at most one position: the first row whose plan id equals the chosen custom
        // plan's id.
        val idx = items?.indexOfFirst { (it as? PlanItem2)?.planData?.id == mowzData.selectedCustomPlan?.id } ?: -1
        return buildList { if (idx != -1) add(idx) }
    }
}
