/*
 * selected lives outside the constructor, so equals and hashCode ignore it.
 */
package app.planlist

data class PlanData(
    val price: Number?,
    val id: Number,
    val planInfo: String,
    val hideDivider: Boolean = false
) {
    var selected: Boolean = false
}
