/*
 * Shows a Plan as a card in a FlexibleAdapter list, with the price as the title and the plan name
 * as the subtitle. Equality and hash come from the wrapped Plan. The holder's binding is made once
 * and is refilled on each bind.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GuidelineCardBinding
import app.generated.MixedIds
import com.valbenex.app.common.api.plan.Plan
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class PlanItem(val plan: Plan) : AbstractFlexibleItem<PlanItem.PlanViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is PlanItem && other.plan == plan
    }

    override fun hashCode(): Int {
        return plan.hashCode()
    }

    override fun getLayoutRes(): Int {
        return MixedIds.guideline_card
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PlanViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bind(plan)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): PlanViewHolder {
        return PlanViewHolder(view, adapter)
    }

    class PlanViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        private val binding = GuidelineCardBinding.bind(itemView)

        fun bind(plan: Plan) {
            // The price is converted to Float and printed with two decimals after a dollar sign,
            // so 9.5 becomes "$9.50". The default locale sets the decimal separator, and a null
            // price prints as "$null".
            binding.titleText.text = String.format("$%.2f", plan.price?.toFloat())
            binding.subtitleText.text = plan.name
        }
    }
}
