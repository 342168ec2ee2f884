package app.remoteconfig.model

import c8.c_2

/**
 * planId is matched against each Plan id converted to Int in PlanListLoader.
 */
data class MowzPlan(
    @c_2("id") val planId: Int,
    @c_2("title") val title: String
) {
    override fun toString(): String {
        return "MowzPlanFromFirebase(planId=$planId, title=$title)"
    }
}
