/*
 * Shows an AddOnPlanData as a FlexibleAdapter list row with the item_price layout. The adapter
 * calls createViewHolder to wrap the inflated view in an AddOnPlanViewHolder, then calls
 * bindViewHolder, which forwards the plan data to bindPlanData. Equality and hash code rest only
 * on the wrapped data, so two items with equal data count as the same row.
 */
package app.plans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPriceBinding
import com.valbenex.app.R
import app.media2.PriceFormatter

class AddOnPlanItem(
    private val addonPlaData: AddOnPlanData
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<AddOnPlanItem.AddOnPlanViewHolder>() {

    val planData: AddOnPlanData
        get() = addonPlaData

    override fun equals(other: Any?): Boolean {
        if (other !is AddOnPlanItem) return false
        return other.addonPlaData == this.addonPlaData
    }

    override fun hashCode(): Int {
        return addonPlaData.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_price
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddOnPlanViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindPlanData(addonPlaData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
    ): AddOnPlanViewHolder {
        return AddOnPlanViewHolder(view, adapter)
    }


    class AddOnPlanViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>

    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        /**
         * The binding is created once per holder and reused on every rebind.
         */
        private val binding = ItemPriceBinding.bind(view)

        fun bindPlanData(planData: AddOnPlanData) {
            // The price goes to PriceFormatter as a double behind a leading dollar sign, so a
            // price of 12 is passed as 12.0. With no price, the text is removed from the layout.
            if (planData.price != null) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = String.format("$%s", PriceFormatter.formatPrice(planData.price.toDouble()))
            } else {
                binding.priceText.visibility = View.GONE
            }

            binding.planTitleText.text = planData.planInfo

            // Null, empty and whitespace-only descriptions all hide the description text.
            if (planData.description.isNullOrBlank().not()) {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = planData.description
            } else {
                binding.descriptionText.visibility = View.GONE
            }

            binding.selectorIcon.setImageResource(planData.selectorDrawble)
        }
    }
}
