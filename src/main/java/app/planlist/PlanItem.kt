/*
 * Renders one selectable plan as a flexible-adapter row. Binding adapts the layout to whether a
 * price exists: it moves the plan details horizontally with a constraint bias and toggles the
 * divider. It then shows the title and, for a selected plan, a marker and a vertical offset of the
 * content.
 */
package app.planlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PlanDataItemBinding
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.PriceFormatter

class PlanItem(val planData: PlanData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PlanItem.PlanViewHolder>() {

    override fun equals(other: Any?): Boolean {
        // Because PlanData equality skips selected, toggling selection does not change whether two
        // items are equal.
        return (other as? PlanItem)?.planData == planData
    }

    override fun hashCode(): Int {
        return planData.hashCode()
    }

    override fun getLayoutRes() = MixedIds.itemPlan

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?,
        holder: PlanViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindPlanData(planData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) = PlanViewHolder(view, adapter)

    class PlanViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private var binding = PlanDataItemBinding.bind(view)

        fun bindPlanData(planData: PlanData) {
            if (planData.price != null) {
                binding.textViewPrice.text = String.format("$%s", PriceFormatter.formatPrice(planData.price.toDouble()))
                binding.textViewPrice.visibility = View.VISIBLE
                // Cloning the current constraints and applying them back changes only the bias of
                // planDetails. A bias of 0.4 places it 40% of the free space from the start.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.constraintLayout)
                constraintSet.setHorizontalBias(ResourceIds.planDetails, 0.4F)
                constraintSet.applyTo(binding.constraintLayout)
                binding.divider.visibility = if (planData.hideDivider) View.INVISIBLE else View.VISIBLE
            } else {
                binding.textViewPrice.visibility = View.GONE
                binding.divider.visibility = View.INVISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.constraintLayout)
                constraintSet.setHorizontalBias(ResourceIds.planDetails, 0.0F)
                constraintSet.applyTo(binding.constraintLayout)
            }
            binding.textViewPlanInfo.text = planData.planInfo
            var checkView = binding.bestvalue
            checkView.visibility = if (planData.selected) View.VISIBLE else View.GONE

            // Unselected rows reset the translation to 0, so a recycled row that was selected does
            // not stay offset.
            binding.contentLayout.translationY = if (planData.selected) itemView.context.resources.getDimension(
                com.valbenex.app.R.dimen.e) else 0F
        }
    }
}
