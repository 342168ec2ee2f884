/*
 * Renders one PlanData as a plan row with an optional price, info text and a best-value badge.
 * Rows with a price show it, place the content at 0.4 horizontal bias, and show a divider unless
 * hideDivider is set. Rows without a price hide both the price and the divider and pin the content
 * to bias 0.
 */
package app.plans

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PlanDataItemBinding
import com.valbenex.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.PriceFormatter

class PlanDataItem(val planData: PlanData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PlanDataItem.PlanDataViewHolder>() {
    override fun getLayoutRes() = R.layout.plan_data_item

    /**
     * isBest is outside PlanData's constructor, so two items that differ only in isBest compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PlanDataItem)?.planData == this.planData
    }

    override fun hashCode(): Int {
        return planData.hashCode()
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: PlanDataViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(planData)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): PlanDataViewHolder {
        return PlanDataViewHolder(view, adapter)
    }

    class PlanDataViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = PlanDataItemBinding.bind(view)
        fun bind(planData: PlanData) {
            // Both branches set the price visibility, the divider and the bias, so a recycled
            // holder keeps none of the other branch's layout.
            planData.price?.let{
                binding.textViewPrice.text = String.format(
                    "$%s", PriceFormatter.formatPrice(it.toDouble())
                )
                binding.textViewPrice.visibility = View.VISIBLE
                // A fresh ConstraintSet copies the current constraints, changes only
                // plan_content's horizontal bias, and writes the result back.
                ConstraintSet().apply {
                    clone(binding.constraintLayout)
                    setHorizontalBias(R.id.plan_content,0.4f)
                    applyTo(binding.constraintLayout)
                }

                // INVISIBLE rather than GONE keeps the divider's space in the layout whether or
                // not it is drawn.
                binding.divider.visibility = if(!planData.hideDivider)
                    View.VISIBLE
                else
                    View.INVISIBLE
            } ?: let{
                binding.textViewPrice.visibility = View.GONE
                binding.divider.visibility = View.INVISIBLE
                ConstraintSet().apply {
                    clone(binding.constraintLayout)
                    setHorizontalBias(R.id.plan_content,0f)
                    applyTo(binding.constraintLayout)
                }
            }

            binding.textViewPlanInfo.text = planData.planInfo
            binding.bestvalue.visibility = if(planData.isBest)
                View.VISIBLE
            else
                View.GONE

            // A best row is shifted down by best_plan_offset as a translation, which moves its
            // drawing without changing its measured size. Other rows are reset to 0 for reuse.
            binding.contentLayout.translationY = if(planData.isBest){
                itemView.context.resources.getDimension(R.dimen.best_plan_offset)
            } else {
                0f
            }
        }
    }
}
