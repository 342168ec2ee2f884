package app.plans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BestPlanItemBinding
import com.valbenex.app.R
import com.valbenex.app.common.api.plan.Plan
import hp.f_2
import app.media2.PriceFormatter

class BestPlanItem(val plan: Plan) : hp.a_2<BestPlanItem.BestPlanViewHolder>() {
    override fun n() = R.layout.best_plan_item

    /**
     * Items are equal exactly when their plans are equal; anything that is not a BestPlanItem
     * never is.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? BestPlanItem)?.plan == this.plan
    }

    override fun l(adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>?, holder: BestPlanViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bind(plan)
    }

    override fun e(view: View, adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>): BestPlanViewHolder {
        return BestPlanViewHolder(view, adapter)
    }

    class BestPlanViewHolder(view: View, adapter: dp.b_2<f_2<RecyclerView.ViewHolder>>) :
        jp.b_2(view, adapter) {
        /**
         * The binding is looked up once per holder and reused on every bind.
         */
        private val binding = BestPlanItemBinding.bind(view)
        fun bind(plan: Plan) {
            binding.textViewPrice.text = "$" +
                    plan.price?.let{PriceFormatter.formatPrice(it.toFloat())}
            binding.textViewPlanName.text = plan.name
            // isBest is nullable here; only an explicit true shows the badge, and null hides it
            // like false.
            binding.bestvalue.visibility = if(plan.isBest == true)
                View.VISIBLE
            else
                View.GONE
        }
    }
}
