/*
 * Feeds funnel options with the plans for the booking's quote, fetched through QuoteRepository for
 * the Mowz service type and wrapped as PlanDataItem rows. It also reports which row matches the
 * booking's payment source as the selection. PlanEntryPoint is reused by QuoteFetcher to reach
 * JobRepository.
 */
package app.options

import android.content.Context
import app.plans.PlanData
import app.plans.PlanDataItem
import booking.BookingViewModel
import com.valbenex.app.common.api.plan.ElmowPlan
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import funnel.FunnelOptionDataSource
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.config.ServiceType

class PlanListProvider(private val mowzData: BookingViewModel) : FunnelOptionDataSource {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PlanEntryPoint {
        fun quoteRepository(): QuoteRepository
        fun jobRepository(): JobRepository
    }

    /**
     * Throws if the booking has no quotationId yet, so call only after a quote exists.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> = EntryPointAccessors.fromApplication(app, PlanEntryPoint::class.java)
        .quoteRepository()
        .getPlans(mowzData.quotationId!!, ServiceType.Mowz.name)
        .map { it.toPlanDataList() }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        // Finds the first PlanDataItem whose plan id equals the payment source id; for plans with
        // ids 5, 7, 9 and a payment source id of 7 this gives index 1, returned as [1]. A null
        // list or no match gives an empty list. A row that is not a PlanDataItem compares null to
        // null, so it matches when the booking has no payment source.
        val selectedIndex =
            list?.indexOfFirst { (it as? PlanDataItem)?.planData?.id == mowzData.paymentSource?.id } ?: return emptyList()
        return if (selectedIndex < 0) emptyList() else listOf(selectedIndex)
    }

    /**
     * A missing price or id becomes 0, a missing name becomes an empty string, and a missing
     * isBest becomes false.
     */
    private fun List<ElmowPlan>.toPlanDataList(): List<IFlexible<*>> {
        return map { plan ->
            PlanDataItem(
                PlanData(
                    plan.price ?: 0,
                    plan.id ?: 0,
                    plan.name.orEmpty()
                )
            ).apply { planData.isBest = plan.isBest ?: false }
        }
    }
}
