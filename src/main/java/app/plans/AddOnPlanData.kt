/*
 * Data for one add-on plan row; a null price or blank description hides that view.
 */
package app.plans

import androidx.annotation.DrawableRes

data class AddOnPlanData(
    val price: Number?,
    val id: Number,
    val planInfo: String,
    @DrawableRes val selectorDrawble: Int,
    val description: String? = null,
) {
    var extraInfo: String? = null
}
