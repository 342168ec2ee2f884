/*
 * Wraps a MulchTypeData as a FlexibleAdapter item that inflates three_variant_view2 and binds it
 * through MulchTypeViewHolder. Item equality and hash both come from the wrapped data class, so
 * two items holding equal data are treated as equal. The holder creates the view binding once and
 * writes name, description and image on each bind.
 */
package listing

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThreeViewCardBinding
import com.valbenex.app.R
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class MulchTypeItem(val mulchtypedata: MulchTypeData) : AbstractFlexibleItem<MulchTypeItem.MulchTypeViewHolder>() {

	/**
	 * A non-MulchTypeItem gives a null left side, so the comparison returns false.
	 */
	override fun equals(other: Any?): Boolean =
        (other as? MulchTypeItem)?.mulchtypedata == mulchtypedata

	override fun hashCode(): Int =
        mulchtypedata.hashCode()

	override fun getLayoutRes(): Int =
        R.layout.three_variant_view2

	override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MulchTypeViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
		// A null holder is ignored.
		holder?.bind(mulchtypedata)
	}

	override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): MulchTypeViewHolder =
        MulchTypeViewHolder(view, adapter)

	class MulchTypeViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?):
        FlexibleViewHolder(view, adapter) {

		// The binding is made once per holder and reused for each later bind.
		private val binding = ThreeViewCardBinding.bind(view)

		fun bind(multiTypeData: MulchTypeData) {
			binding.subtitleView.text = multiTypeData.name
			// A null or empty description hides titleView. Both branches set visibility, so a
			// recycled holder never keeps the previous item's state.
			if (multiTypeData.description.isNullOrEmpty()) {
				binding.titleView.visibility = View.GONE
			} else {
				binding.titleView.text = multiTypeData.description
				binding.titleView.visibility = View.VISIBLE
			}
			binding.imageView.setImageResource(multiTypeData.imageResource)
		}
	}
}
