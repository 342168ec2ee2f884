/*
 * Renders one PlanData as a card header, with the formatted price as the title and planInfo as the
 * subtitle. When a price exists, the subtitle's start is tied to a guideline and the divider
 * follows hideDivider. Without a price, the title and divider are removed and the subtitle starts
 * at the parent's edge. isBest is not used here.
 */
package app.plans

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardHeaderBinding
import com.valbenex.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.PriceFormatter

class PlanSummaryItem(val planData: PlanData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PlanSummaryItem.PlanSummaryViewHolder>() {
    override fun getLayoutRes() = R.layout.card_header

    override fun equals(other: Any?): Boolean {
        return (other as? PlanSummaryItem)?.planData == this.planData
    }

    override fun hashCode(): Int {
        return planData.hashCode()
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: PlanSummaryViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(planData)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): PlanSummaryViewHolder {
        return PlanSummaryViewHolder(view, adapter)
    }

    class PlanSummaryViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = CardHeaderBinding.bind(view)
        fun bind(planData: PlanData) {
            planData.price?.let{
                // The price is converted to Double and shown as a dollar sign followed by
                // PriceFormatter's text.
                binding.titleText.text = String.format(
                    "$%s", PriceFormatter.formatPrice(it.toDouble())
                )
                binding.titleText.visibility = View.VISIBLE
                ConstraintSet().apply {
                    clone(binding.layout)
                    // Connecting START replaces the subtitle's previous start constraint. A
                    // recycled holder that switches between priced and priceless data therefore
                    // moves the subtitle between the guideline and the parent edge.
                    connect(binding.subtitleText.id,ConstraintSet.START,binding.guideline.id,ConstraintSet.START,0)
                    applyTo(binding.layout)
                }

                // Unlike the plan row, this header hides the divider with GONE, so the divider's
                // space is dropped as well.
                binding.divider.visibility = if(!planData.hideDivider)
                    View.VISIBLE
                else
                    View.GONE
            } ?: let{
                binding.titleText.visibility = View.GONE
                binding.divider.visibility = View.GONE
                ConstraintSet().apply {
                    clone(binding.layout)
                    connect(binding.subtitleText.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START,0)
                    applyTo(binding.layout)
                }
            }

            binding.subtitleText.text = planData.planInfo
        }
    }
}
