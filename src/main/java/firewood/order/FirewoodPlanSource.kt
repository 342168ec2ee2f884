/*
 * Supplies the plan choices for the firewood funnel. getOptions fetches the plans for the order's
 * quotation and turns each into a selectable option item, and getSelectedIds finds which shown
 * item matches the flow's selectedPlanId. Both read the shared FirewoodOrderFlow, so quotationId
 * must be set before getOptions is called.
 */
package firewood.order

import android.content.Context
import optioncontent.AnswerOption
import app.funnel.model2.StyledText
import funnel.FunnelOptionDataSource
import app.generated.StringIds
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.options.PlanListProvider
import com.valbenex.app.common.api.plan.Plan
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable

class FirewoodPlanSource(private val orderFlow: FirewoodOrderFlow) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        // This class isn't injected, so the repository is taken from a Hilt entry point on the
        // application context.
        val orderRepository =
            EntryPointAccessors
                .fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
                .jobRepository()

        // quotationId!! throws when the quotation is unset, at call time rather than on
        // subscription. A plan with no name shows empty text, and one with no id gets id 0.
        return orderRepository
            .getPlan(orderFlow.quotationId!!)
            .map { list: List<Plan> ->
                list.map<Plan, IFlexible<*>> { plan: Plan ->
                    SimpleOptionItem(
                        simpleOption = AnswerOption(
                            content = StyledText(text = plan.name ?: "", color = StringIds.optionFont, textSize = 14),
                            id = plan.id ?: 0,
                        )
                    )
                }
            }
    }

    /**
     * Returns list positions, not plan ids: if selectedPlanId 7 matches the item at position 2,
     * the result is [2]. No match or a null list gives an empty list.
     */
    override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
        var selectedIndex = -1
        val result = mutableListOf<Int>()

        if (list != null) {
            selectedIndex = list.indexOfFirst { item ->
                (item as? SimpleOptionItem)?.simpleOption?.id?.toInt() == orderFlow.selectedPlanId
            }
        }

        if (selectedIndex != -1) {
            result.add(selectedIndex)
        }
        return result
    }
}
