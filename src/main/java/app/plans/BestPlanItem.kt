/*
 * Wraps one Plan as a list tile whose view holder shows its dollar price, its name and a
 * best-value badge. Equality and hash come from the plan alone, so the adapter treats two tiles
 * holding equal plans as the same item.
 */
package app.plans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BestPlanItemBinding
import com.valbenex.app.R
import com.valbenex.app.common.api.plan.Plan
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.PriceFormatter

class BestPlanItem(val plan: Plan) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<BestPlanItem.BestPlanViewHolder>() {
    override fun getLayoutRes() = R.layout.best_plan_item

    override fun equals(other: Any?): Boolean {
        return (other as? BestPlanItem)?.plan == this.plan
    }

    override fun hashCode(): Int = plan.hashCode()

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: BestPlanViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(plan)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BestPlanViewHolder {
        return BestPlanViewHolder(view, adapter)
    }

    class BestPlanViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = BestPlanItemBinding.bind(view)
        fun bind(plan: Plan) {
            binding.textViewPrice.text =
                    plan.price?.let{"$" + PriceFormatter.formatPrice(it.toFloat())} ?: ""
            binding.textViewPlanName.text = plan.name
            // The badge shows only when isBest is exactly true. Both false and null hide it and
            // remove its space from the layout.
            binding.bestvalue.visibility = if(plan.isBest == true)
                View.VISIBLE
            else
                View.GONE
        }
    }
}
