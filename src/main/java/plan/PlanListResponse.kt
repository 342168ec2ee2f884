package plan

import com.google.gson.annotations.SerializedName
import com.valbenex.app.common.api.plan.Plan

/**
 * The add-on plans offered for a quote (GET /api/v5/quotes/{quoteId}/add_ons); plans may be
 * missing.
 */
data class PlanListResponse(
    @SerializedName("plans") val plans: List<Plan>? = null
)
