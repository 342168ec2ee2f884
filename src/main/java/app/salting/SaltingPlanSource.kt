/*
 * Supplies the salting plan choices for the funnel. getOptions fetches the plans for the flow's
 * quotationId through the Hilt entry point's job repository and maps each Plan to a
 * SimpleOptionItem. getSelectedIds finds which of those items matches the flow's planId. Both read
 * the shared SaltingOrderFlow, so its quotationId must be set before loading and planId before
 * preselection.
 */
package app.salting

import android.content.Context
import app.funnel.model2.StyledText
import optioncontent.AnswerOption
import funnel.FunnelOptionDataSource
import app.generated.StringIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.options.PlanListProvider
import com.valbenex.app.common.api.plan.Plan
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable

class SaltingPlanSource(
    private val saltingData: SaltingOrderFlow
) : FunnelOptionDataSource {

    /**
     * quotationId must be set before plans load; the !! throws otherwise.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val jobRepository = EntryPointAccessors
            .fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
            .jobRepository()
        return jobRepository.getPlan(saltingData.quotationId!!).map(PlanItemMapper::invoke)
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> = mutableListOf<Int>().apply {
        // Yields the list position, not the plan id, of the first item whose option id equals
        // planId; a null list or no match gives an empty list, and planId 3332 held by the second
        // item gives [1].
        val saltIndex = list?.indexOfFirst { (it as? SimpleOptionItem)?.simpleOption?.id?.toInt() == saltingData.planId }
            .takeIf { it != -1 }
        saltIndex?.let { add(it) }
    }

    private object PlanItemMapper : Function1<List<Plan>, List<IFlexible<*>>> {
        override operator fun invoke(plans: List<Plan>): List<IFlexible<*>> =
            plans.map {
                // A null plan name becomes empty text and a null id becomes 0.
                SimpleOptionItem(
                    AnswerOption(
                        content = StyledText(
                            text = it.name.orEmpty(),
                            color = StringIds.textColor,
                            textSize = 14
                        ),
                        id = it.id ?: 0
                    )
                )
            }
    }
}
