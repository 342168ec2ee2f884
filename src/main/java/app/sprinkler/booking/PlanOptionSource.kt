/*
 * Supplies the plan choices for a booking funnel question and reports which of them is selected.
 * getOptions loads plans through the job repository reached via a Hilt entry point, then maps each
 * plan to a SimpleOptionItem. getSelectedIds finds the item whose id matches the booking's planId.
 */
package app.sprinkler.booking

import android.content.Context
import com.valbenex.app.common.api.plan.Plan
import dagger.hilt.android.EntryPointAccessors
import app.options.PlanListProvider
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import optioncontent.AnswerOption
import app.generated.StringIds

class PlanOptionSource(private val sprinklerData: SprinklerBookingData) :
    FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        val entryPoint = EntryPointAccessors.fromApplication(app, PlanListProvider.PlanEntryPoint::class.java)
        // notes is the argument to getPlan. The !! throws if notes is still null when options are
        // requested.
        return entryPoint.jobRepository().getPlan(sprinklerData.notes!!).map { mapPlans(it) }
    }

    override fun getSelectedIds(list: List<IFlexible<*>>?): MutableList<Int> {
        // A null list or no matching id gives -1. For example, with planId 7 and item ids [3, 7],
        // position is 1 and the result is [1].
        val position = list?.indexOfFirst { (it as? SimpleOptionItem)?.simpleOption?.id?.toInt() == sprinklerData.planId } ?: -1
        val positions = mutableListOf<Int>()
        if (position != -1 && position != null) {
            positions.add(position)
        }
        return positions
    }

    private fun mapPlans(plans: List<Plan>): List<IFlexible<*>> {
        return ArrayList<IFlexible<*>>(plans.size).apply {
            plans.forEach {
                // A plan with no name shows an empty label, and a plan with no id gets option id
                // 0.
                val questionOption = AnswerOption(
                    StyledText(it.name ?: "", StringIds.planName, 14),
                    id = it.id ?: 0
                )
                add(SimpleOptionItem(questionOption))
            }
        }
    }
}
