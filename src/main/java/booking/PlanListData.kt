package booking

import com.valbenex.app.common.api.plan.Plan

/**
 * The plans offered for a quote, shown as one selectable grid by app.plans.LawnPlanListItem.
 */
data class PlanListData(val plans: List<Plan>)
