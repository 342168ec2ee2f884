/*
 * A list row that shows one trimming plan together with one branch entry: the plan supplies the
 * heading text, and the BranchData supplies shape, count, trim length and branch height, each
 * turned into display text. The adapter inflates item_trimming_plan, builds a
 * TrimmingPlanViewHolder and passes both values to bindPlan on each bind.
 */
package app.items2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTrimmingPlanBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import trimming.BranchData
import trimming.DiameterRange
import trimming.HeightRange
import trimming.ShapeType
import trimming.TrimmingPlanData

class TrimmingPlanItem(private val trimmingPlan: TrimmingPlanData, private val trimmingPlanDetails: BranchData)
    : AbstractFlexibleItem<TrimmingPlanItem.TrimmingPlanViewHolder>() {

    override fun getLayoutRes(): Int = MixedIds.item_trimming_plan

    /**
     * Identity uses only the branch data, not the plan, so two rows with equal BranchData but
     * different plans compare equal; hashCode follows the same field.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? TrimmingPlanItem)?.trimmingPlanDetails?.equals(trimmingPlanDetails) ?: false
    }

    override fun hashCode(): Int {
        return trimmingPlanDetails.hashCode()
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): TrimmingPlanViewHolder {
        return TrimmingPlanViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: TrimmingPlanViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindPlan(trimmingPlanDetails, trimmingPlan)
    }

    class TrimmingPlanViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding: ItemTrimmingPlanBinding = ItemTrimmingPlanBinding.bind(view)

        /**
         * Shape, trim length and branch height go through the ShapeType, DiameterRange and
         * HeightRange label helpers, while count is shown as a plain number, so a count of 3
         * becomes "3".
         */
        fun bindPlan(trimmingPlanDetails: BranchData, trimmingPlan: TrimmingPlanData){

            binding.planInfoText.text = trimmingPlan.planInfo

            binding.shapeText.text = ShapeType.toLabel(trimmingPlanDetails.shape)
            binding.countText.text = trimmingPlanDetails.count.toString()
            binding.diameterText.text = DiameterRange.toLabel(trimmingPlanDetails.trimLength)
            binding.heightText.text = HeightRange.toLabel(trimmingPlanDetails.heightOfBranches)
        }
    }
}
