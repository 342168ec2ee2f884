/*
 * Holds one plan row's price, id, info and divider flag; isBest sits outside the constructor, so
 * equality ignores it.
 */
package app.plans

data class PlanData(val price: Number?,
                    val id: Number,
                    val planInfo: String,
                    val hideDivider: Boolean = false
                     ) {
    var isBest = false
    override fun toString(): String {
        return "PlanData(price=$price, id=$id, planInfo=$planInfo, hideDivider=$hideDivider)"
    }

}
