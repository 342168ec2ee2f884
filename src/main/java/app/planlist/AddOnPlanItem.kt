/*
 * Renders one add-on plan as a flexible-adapter list row. The item holds the plan data, and the
 * adapter asks it for the layout and a view holder. Binding copies the price, title, optional
 * description and selector icon into the row's views. Items compare equal when their data are
 * equal.
 */
package app.planlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPriceBinding
import app.generated.MixedIds
import app.media2.PriceFormatter

class AddOnPlanItem(private val addonPlaData: AddOnPlanData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<AddOnPlanItem.AddOnPlanViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return (other as? AddOnPlanItem)?.addonPlaData == addonPlaData
    }

    val planData: AddOnPlanData
        get() = addonPlaData

    override fun hashCode(): Int {
        return addonPlaData.hashCode()
    }

    override fun getLayoutRes() = MixedIds.itemAddOnPlan

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddOnPlanViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindPlanData(addonPlaData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) = AddOnPlanViewHolder(view, adapter)

    class AddOnPlanViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        // Bound once per holder and reused across every later bind of that holder.
        private var binding = ItemPriceBinding.bind(view)

        fun bindPlanData(planData: AddOnPlanData) {
            // Each branch sets visibility both ways, so a recycled row never keeps the previous
            // plan's state. A price of 12 shows a dollar sign followed by PriceFormatter's text
            // for 12.0.
            if (planData.price != null) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text =
                    String.format("$%s", PriceFormatter.formatPrice(planData.price.toDouble()))
            } else {
                binding.priceText.visibility = View.GONE
            }
            binding.planTitleText.text = planData.planInfo
            val description = planData.description
            // Null, empty or whitespace-only descriptions such as "  " hide the description view.
            if (description != null && !description.isBlank()) {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = planData.description
            } else {
                binding.descriptionText.visibility = View.GONE
            }
            binding.selectorIcon.setImageResource(planData.selectorDrawble)
        }

    }
}
