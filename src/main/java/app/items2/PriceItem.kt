/*
 * A list row that shows one TrimmingPlanData as a priced plan entry: the adapter asks for the
 * item_price layout, builds a PriceViewHolder for it and calls bindData each time the row is
 * bound. Rows compare equal when their data values are equal, and hashCode uses the same value.
 */
package app.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPriceBinding
import app.generated.DrawableIds
import app.generated.MixedIds
import app.media2.PriceFormatter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import trimming.TrimmingPlanData

class PriceItem(val data: TrimmingPlanData): AbstractFlexibleItem<PriceItem.PriceViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.item_price

    override fun equals(other: Any?): Boolean {
        return (other as? PriceItem)?.data?.equals(data) ?: false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): PriceViewHolder {
        return PriceViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: PriceViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindData(data)
    }

    class PriceViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding: ItemPriceBinding = ItemPriceBinding.bind(view)

        fun bindData(data: TrimmingPlanData) {

            // A null price hides the price text instead of showing an empty amount; otherwise the
            // formatted value gets a dollar prefix, so if PriceFormatter returns "12.50" the text
            // reads "$12.50".
            if(data.price != null){
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = String.format("$%s", PriceFormatter.formatPrice(data.price!!))
            }else{
                binding.priceText.visibility = View.GONE
            }
            // The description line is hidden and the icon reset on every bind, so a recycled
            // holder never keeps another row's state.
            binding.descriptionText.visibility = View.GONE

            binding.planTitleText.text = data.planInfo

            binding.selectorIcon.setImageResource(DrawableIds.ic_plan)
        }
    }
}
