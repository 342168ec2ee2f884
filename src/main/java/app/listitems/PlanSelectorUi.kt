/*
 * Pairs a plan's button label with the plan id it selects.
 */
package app.listitems

data class PlanSelectorUi(
    val displayInfo: String,
    val planId: Int,
)
