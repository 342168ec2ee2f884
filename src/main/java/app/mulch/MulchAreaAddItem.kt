/*
 * Wraps a MulchAreaAdd as a FlexibleAdapter row: the adapter inflates the layout named by
 * getLayoutRes, createViewHolder builds an AddViewHolder around that view, and bindViewHolder
 * hands the wrapped value to bindAddItem. Two items are equal when their MulchAreaAdd values are
 * equal, and the hash follows the same value.
 */
package app.mulch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MulchAreaAddItemBinding
import app.generated.MixedIds

class MulchAreaAddItem(private val mulchAreaAdd: MulchAreaAdd) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<MulchAreaAddItem.AddViewHolder>() {

    override fun equals(other: Any?) =
        other is MulchAreaAddItem && mulchAreaAdd == other.mulchAreaAdd

    override fun hashCode() = mulchAreaAdd.hashCode()

    override fun getLayoutRes() = MixedIds.mulchAreaAddLayout

    class AddViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding = MulchAreaAddItemBinding.bind(view)

        fun bindAddItem(mulchAreaAdd: MulchAreaAdd) {
            // The price slot is hidden on every bind, so this row shows only the label.
            binding.priceText.visibility = View.GONE
            binding.labelText.text = mulchAreaAdd.label()
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) = AddViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: AddViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null holder is skipped without binding.
        holder?.bindAddItem(mulchAreaAdd)
    }
}
