/*
 * Gson model that maps the JSON key id to planId; PlanListLoader matches it against fetched plans
 * to choose the plan whose price it shows.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class MowzPlan(
    @SerializedName("id") val planId: Int,
    @SerializedName("title") val title: String
) {
    override fun toString(): String {
        return "MowzPlanFromFirebase(planId=$planId, title=$title)"
    }
}
