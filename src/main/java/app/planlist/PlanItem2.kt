/*
 * Shows one plan as a card in a FlexibleAdapter list, with an optional price title and the plan
 * info as subtitle. Items compare equal when their PlanData is equal. The view holder moves the
 * subtitle's start constraint depending on whether a price is shown.
 */
package app.planlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardHeaderBinding
import app.generated.MixedIds
import app.media2.PriceFormatter

class PlanItem2(val planData: PlanData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PlanItem2.PlanViewHolder>() {

    /**
     * Equality and hash both come from planData, so two items that wrap equal data count as the
     * same item.
     */
    override fun equals(other: Any?) = other is PlanItem2 && other.planData == planData

    override fun hashCode() = planData.hashCode()

    override fun getLayoutRes() = MixedIds.planItemLayout

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>, holder: PlanViewHolder?, position: Int, payloads: MutableList<Any>) {
        holder?.bindPlan(planData)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) = PlanViewHolder(view, adapter)

    class PlanViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = CardHeaderBinding.bind(view)
        // With a price, the title shows "$" plus the formatted amount, the subtitle starts at the
        // guideline and the divider follows hideDivider. Without a price, the title and divider
        // are hidden and the subtitle starts at the parent edge. Both branches set the constraint,
        // so a recycled holder never keeps the other layout.
        fun bindPlan(planData: PlanData) {
            planData.price?.let { priceInt ->
                binding.titleText.text = "$" + PriceFormatter.format(priceInt.toDouble())
                binding.titleText.visibility = View.VISIBLE

                val cs = ConstraintSet()
                cs.clone(binding.layout)
                cs.connect(
                    binding.subtitleText.id,
                    ConstraintSet.START,
                    binding.guideline.id,
                    ConstraintSet.START, 0
                )
                cs.applyTo(binding.layout)

                binding.divider.visibility = if (planData.hideDivider) View.GONE else View.VISIBLE
            } ?: run {
                binding.titleText.visibility = View.GONE
                binding.divider.visibility = View.GONE

                val cs = ConstraintSet()
                cs.clone(binding.layout)
                cs.connect(
                    binding.subtitleText.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START, 0
                )
                cs.applyTo(binding.layout)
            }

            binding.subtitleText.text = planData.planInfo
        }
    }
}
