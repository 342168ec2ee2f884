package app.jobs3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ScheduleItemBinding
import app.generated.MixedIds

class ScheduleItemModel(val scheduleItem: ScheduleTime) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<ScheduleItemModel.ScheduleItemViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_schedule

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: ScheduleItemViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null holder means nothing is bound.
        holder?.bind(scheduleItem)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        ScheduleItemViewHolder(view, adapter)

    /**
     * Equality and hash rest only on scheduleItem, so two models holding equal data count as
     * the same item.
     */
    override fun equals(other: Any?) = (other as? ScheduleItemModel)?.scheduleItem == scheduleItem
    override fun hashCode() = scheduleItem.hashCode()
    class ScheduleItemViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = ScheduleItemBinding.bind(view)
        fun bind(scheduleItem: ScheduleTime) {
            // Only the text is shown; the view is replaced, never appended to.
            binding.scheduleText.text = scheduleItem.time
        }
    }

}
