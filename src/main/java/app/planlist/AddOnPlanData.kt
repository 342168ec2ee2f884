/*
 * Row data for an add-on plan; a null price hides the price view.
 */
package app.planlist

import androidx.annotation.DrawableRes

data class AddOnPlanData(
    val price: Number?,
    val id: Number,
    val planInfo: String,
    @DrawableRes val selectorDrawble: Int,
    val description: String?
)
