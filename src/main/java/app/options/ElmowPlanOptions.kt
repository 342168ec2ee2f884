/*
 * Supplies plan choices for a booking funnel step and picks out the one matching the pending
 * payment. getOptions gets the quote repository through a Hilt entry point and fetches plans for
 * the booking model's quotationId. The companion mapper turns those plans into summary items.
 * getSelectedIds then finds the shown item whose plan id equals the pending payment's id.
 */
package app.options

import android.content.Context
import app.options.PlanListProvider.PlanEntryPoint
import app.plans.PlanData
import app.plans.PlanSummaryItem
import booking.BookingViewModel
import com.valbenex.app.common.api.plan.ElmowPlan
import dagger.hilt.android.EntryPointAccessors
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource

class ElmowPlanOptions(private val mowzData: BookingViewModel) : FunnelOptionDataSource {

    /**
     * The companion is itself a function, so it can be handed straight to Observable.map. A
     * missing id becomes 0 and a missing name becomes an empty label, and every item keeps its
     * divider.
     */
    companion object ElmowPlanMapper : (List<ElmowPlan>) -> List<IFlexible<*>> {
        override fun invoke(plans: List<ElmowPlan>) = plans
            .map {
                PlanSummaryItem(PlanData(
                        price = it.price,
                        id = it.id ?: 0,
                        planInfo = it.name ?: "",
                        hideDivider = false
                ))
            }
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {

        val planAccessor =
                EntryPointAccessors.fromApplication(
                        app,
                        PlanEntryPoint::class.java
                )

        // quotationId must be set before loading, or this throws. Plans are requested with the fixed
        // "leavz" argument.
        return planAccessor.quoteRepository()
                .getPlans(mowzData.quotationId!!, "leavz")
                .map(ElmowPlanMapper)
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?) = arrayListOf<Int>().apply {

        // Only the first matching item counts, so at most one index is returned.
        val index = list?.indexOfFirst {
            val id = (it as? PlanSummaryItem)?.planData?.id
            id == mowzData.pendingPayment?.id
        } ?: -1

        // A null list or no match leaves the result empty.
        if (index != -1) add(index)
    }
}
