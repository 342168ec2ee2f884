/*
 * View holder for Plugin entries in a bottom sheet list; it inflates its item layout from the
 * parent and reaches the name and icon views through view binding.
 */
package app.plugin

import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import bottomsheet.PlutoBottomSheet
import bottomsheet.PlutoBottomSheetBase
import bottomsheet.PlutoViewHolderBase
import com.ralvovio.plugin.Plugin
import databinding.PluginItemBinding
import app.extensions.inflate
import app.generated.MixedIds

class PluginViewHolder(
    parent: ViewGroup,
    actionListener: PlutoBottomSheet.ActionListener
) : PlutoViewHolderBase(parent.inflate(MixedIds.pluginItem), actionListener) {

    /**
     * Binds to the itemView inflated in the superclass constructor call, so the views below come
     * from that same layout.
     */
    private val binding = PluginItemBinding.bind(itemView)
    private val nameView: TextView = binding.name
    private val iconView: ImageView = binding.icon

    override fun bind(item: PlutoBottomSheetBase) {
        if (item is Plugin) {
            val config = item.config
            throw NullPointerException()
        }
    }
}
