/*
 * Shows a PlanListData entry as a card holding a nested two-column grid of BestPlanItem tiles,
 * plus a service-details link. On each bind, the view holder builds a fresh FlexibleAdapter for
 * the inner grid, registers itself as that adapter's click listener and loads one BestPlanItem per
 * plan. Clicking a tile toggles selection when that position is not already chosen, then passes
 * the tile's Plan to the onPlanSlected callback given to this item. The link opens a fixed page in
 * WebViewActivity when the holder's context is an Activity.
 */
package app.plans

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.LawnPlanListBinding
import booking.PlanListData
import com.valbenex.app.R
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.app.webview.view.WebViewActivity
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Equality and hash depend only on mowzPriceFlexibleItemData. The callback is passed through
 * createViewHolder to each holder.
 */
class LawnPlanListItem(private val mowzPriceFlexibleItemData: PlanListData, private val onPlanSlected: (Plan) -> Unit) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<LawnPlanListItem.LawnPlanListViewHolder>() {
    override fun getLayoutRes() = R.layout.lawn_plan_list

    override fun equals(other: Any?): Boolean {
        return (other as? LawnPlanListItem)?.mowzPriceFlexibleItemData == this.mowzPriceFlexibleItemData
    }

    override fun hashCode(): Int = mowzPriceFlexibleItemData.hashCode()

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: LawnPlanListViewHolder?,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        holder?.bind(mowzPriceFlexibleItemData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ) = LawnPlanListViewHolder(view, adapter, onPlanSlected)


    class LawnPlanListViewHolder(view: View,
                                 adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                 private val onPlanSlected: (Plan) -> Unit) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter), eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
        private val binding = LawnPlanListBinding.bind(view)
        // Position of the tile this holder last selected, or -1 for none. It is compared against
        // clicks so the same tile is not toggled twice in a row.
        private var selectedPosition = -1
        // Starts nothing when the item view's context is not an Activity.
        private fun openServiceDetails(holder: LawnPlanListViewHolder, view: View) {
            (holder.itemView.context as? Activity)?.let {
                WebViewActivity.start(
                    it,
                    "https://order.lawncare.example/lawn/service-details"
                )
            }
        }

        private fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // toggle the selection of the clicked plan
            (binding.recyclerViewPlans.adapter as? eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>)
                ?.toggleSelection(position)
        }

        fun bind(mowzPriceFlexibleItemData: PlanListData) {
            binding.recyclerViewPlans.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
            // The remembered selection is reset because the adapter built next starts with nothing
            // selected.
            selectedPosition = -1
            binding.recyclerViewPlans.adapter = eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>(listOf()).apply {
                // item click listener
                addListener(this@LawnPlanListViewHolder)
                // single selection mode
                setMode(1)
            }
            (binding.recyclerViewPlans.adapter as? eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>)?.updateDataSet(
                mowzPriceFlexibleItemData.plans.map { BestPlanItem(it) } as List<IFlexible<RecyclerView.ViewHolder>>
            )
            // Nested scrolling is turned off, so the inner grid does not run its own nested scroll
            // inside the outer list.
            binding.recyclerViewPlans.isNestedScrollingEnabled = false
            binding.serviceDetails.setOnClickListener {openServiceDetails(this,it)}
        }

        override fun onItemClick(view: View?, position: Int): Boolean {
            val bestPlanListItem = (binding.recyclerViewPlans.adapter as? eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>)?.getItem(position)
            // A repeat click on the selected tile skips the toggle, since toggling the same
            // position again would deselect it. The callback below still runs. For example,
            // clicking tile 1 and then tile 1 again keeps tile 1 selected and reports its plan
            // twice.
            if(position != selectedPosition) {
                setSelectedPosition(position)
            }
            onPlanSlected((bestPlanListItem as BestPlanItem).plan)
            return true
        }
    }

}
