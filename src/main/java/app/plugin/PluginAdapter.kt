/*
 * Maps bottom sheet items to view holders: Plugin items get the plugin view type, which
 * createViewHolder turns into a PluginViewHolder sharing the adapter's action listener.
 */
package app.plugin

import android.view.ViewGroup
import bottomsheet.PlutoAdapterBase
import bottomsheet.PlutoBottomSheet
import bottomsheet.PlutoBottomSheetBase
import bottomsheet.PlutoViewHolderBase
import com.ralvovio.plugin.Plugin

class PluginAdapter(private val listener: PlutoBottomSheet.ActionListener) : PlutoAdapterBase() {

    /**
     * Returns null for any item that is not a Plugin, so this adapter gives it no view type.
     */
    override fun getItemViewType(item: PlutoBottomSheetBase): Int? {
        return when (item) {
            is Plugin -> TYPE_PLUGIN
            else -> null
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): PlutoViewHolderBase? {
        return when (viewType) {
            TYPE_PLUGIN -> PluginViewHolder(parent, listener)
            else -> null
        }
    }
}

private const val TYPE_PLUGIN = 1000
