/*
 * Binds a plain settings row that sets no content from the item and only forwards throttled clicks
 * to the adapter listener.
 */
package app.selection

import android.view.ViewGroup
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.items.IFlexible
import adapter.SelectionAdapter
import app.extensions.inflate
import app.generated.MixedIds
import app.util2.setThrottledClickListener
import databinding.RowItemBinding
import settings.SettingsRowEntity

class RowViewHolder(parent: ViewGroup, listener: SelectionAdapter.Listener) :
    FlexibleViewHolder(parent.inflate(MixedIds.rowItem), listener) {

    private val binding = RowItemBinding.bind(itemView)

    override fun bind(item: IFlexible) {
        when (item) {
            is SettingsRowEntity -> {
                // The listener is on the root view, so a tap anywhere in the row counts; items of
                // other types get no listener.
                binding.root.setThrottledClickListener {
                    onItemClick("click")
                }
            }
        }
    }
}
