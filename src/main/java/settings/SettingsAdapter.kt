/*
 * Maps settings entities to view types and view holders for a PlutoListAdapter, handing the same
 * listener to every holder. Easy-access entries get a checkbox row, toggle entries an appearance
 * row, and reset entries a plain row.
 */
package settings

import android.view.ViewGroup
import app.selection.AppearanceViewHolder
import app.selection.CheckboxItemViewHolder
import app.selection.RowViewHolder
import list.PlutoAdapter
import list.PlutoBottomSheetBase
import list.PlutoListAdapter
import list.PlutoViewHolder

class SettingsAdapter(
    private val listener: PlutoAdapter.Listener
) : PlutoListAdapter() {
    // view types: 1000 overlay entry, 1001 appearance toggle, 1002 reset row
    override fun getItemViewType(item: PlutoBottomSheetBase): Int? = when (item) {
        is SettingsEasyAccessEntity -> 1000
        is SettingsToggleEntity -> 1001
        is SettingsResetEntity -> 1002
        else -> null
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): PlutoViewHolder? {
        // Must stay in step with getItemViewType. An unknown view type yields null here, just as
        // an unknown entity does there.
        return when {
            viewType == 1000 -> CheckboxItemViewHolder(
                parent = parent,
                listener = listener
            )
            viewType == 1001 -> AppearanceViewHolder(
                parent = parent,
                listener = listener
            )
            viewType == 1002 -> RowViewHolder(parent = parent, listener = listener)
            else -> null
        }
    }

    companion object
}
