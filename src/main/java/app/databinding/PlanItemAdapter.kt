package app.databinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The plan list of the leaf clean-up add-on (AddLeavzAddOnFragment): a FlexibleAdapter with the names that
 * screen uses for its selection mode, click listener and items. Only those members.
 */
class PlanItemAdapter<T : IFlexible<*>> : FlexibleAdapter<T>(null) {
    var selectionMode: Int
        get() = mode
        set(value) { mode = value }

    var listener: Any? = null
        set(value) {
            field?.let { removeListener(it) }
            field = value
            value?.let { addListener(it) }
        }

    fun setItems(items: List<T>) = updateDataSet(items)
}
