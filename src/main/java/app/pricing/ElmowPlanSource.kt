package app.pricing

import android.content.Context
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.booking5.BookingFlowState
import app.planlist.PlanData
import app.planlist.PlanItem
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource

class ElmowPlanSource(private val mowzData: BookingFlowState) : FunnelOptionDataSource {

    @EntryPoint @InstallIn(SingletonComponent::class)
    interface ElmowEntryPoint { fun elmowApi(): QuoteRepository }

    @EntryPoint @InstallIn(SingletonComponent::class)
    interface MowzEntryPoint { fun mowzApi(): JobRepository }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val entryPoint = EntryPointAccessors.fromApplication(app, ElmowEntryPoint::class.java)
        // quotationId!! is evaluated when loadPlans is called, so a missing id throws immediately
        // rather than through the returned stream.
        return entryPoint.elmowApi().getPlans(mowzData.quotationId!!, "elmow").map { plans ->
            plans.map { plan ->
                val planData = PlanData(
                    price      = plan.price ?: 0,
                    id         = plan.id ?: 0,
                    planInfo   = plan.name ?: ""
                )
                // A null isBest from the response is treated as not best; PlanItem marks it as selected.
                planData.selected = plan.isBest ?: false
                PlanItem(planData)
            }

        }

    }

    override fun getSelectedIds(items: List<IFlexible<*>>?): List<Int> {
        // Only PlanItem entries are compared, against selectedPlan rather than the custom
        // plan. Plans without an id were mapped to 0, so the first of them wins.
        val idx = items?.indexOfFirst { (it as? PlanItem)?.planData?.id == mowzData.selectedPlan?.id } ?: -1
        return buildList { if (idx != -1) add(idx) }
    }
}
