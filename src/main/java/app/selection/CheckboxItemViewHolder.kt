/*
 * Binds the easy-access settings row. Its checkbox shows whether overlay permission is granted,
 * not a stored setting, and every throttled click goes to the adapter listener as "click". Items
 * of other types are left unbound.
 */
package app.selection

import android.view.ViewGroup
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.items.IFlexible
import adapter.SelectionAdapter
import app.extensions.inflate
import app.generated.MixedIds
import app.util2.setThrottledClickListener
import databinding.CheckboxItemBinding
import settings.SettingsEasyAccessEntity
import settings.hasOverlayPermission

class CheckboxItemViewHolder(parent: ViewGroup, listener: SelectionAdapter.Listener) :
    FlexibleViewHolder(parent.inflate(MixedIds.checkboxItem), listener) {

    private val binding = CheckboxItemBinding.bind(itemView)
    private val checkbox = binding.checkbox

    override fun bind(item: IFlexible) {
        when (item) {
            is SettingsEasyAccessEntity -> {
                // The state is read again on every bind, so the checkbox reflects a permission
                // change once the row is rebound.
                checkbox.isSelected =
                    settings.hasOverlayPermission(itemView.context)

                itemView.setThrottledClickListener {
                    onItemClick("click")
                }
            }
        }
    }
}
