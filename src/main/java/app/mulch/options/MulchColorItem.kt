/*
 * Shows one mulch color choice as a row with a styled title and an image from a local resource.
 * The adapter builds a MulchColorViewHolder for the mulch_color_type layout, and bindViewHolder
 * passes the wrapped ImageOptionData to it; a null holder binds nothing.
 */
package app.mulch.options

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MulchColorTypeBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import optiondata.ImageOptionData

class MulchColorItem(
    val mulchColorTypeData: ImageOptionData
) : AbstractFlexibleItem<MulchColorItem.MulchColorViewHolder>() {

    /**
     * Equality and hashCode both depend only on the wrapped ImageOptionData, so items wrapping
     * equal data count as the same item; change both together.
     */
    override fun equals(other: Any?): Boolean = (other as? MulchColorItem)?.run {
        mulchColorTypeData == this@MulchColorItem.mulchColorTypeData
    } ?: false

    override fun hashCode(): Int {
        return mulchColorTypeData.hashCode()
    }

    @LayoutRes override fun getLayoutRes() = MixedIds.mulch_color_type

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MulchColorViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindItem(mulchColorTypeData)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) = MulchColorViewHolder(
        view,
        adapter
    )

    class MulchColorViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view,
        adapter
    ) {
        // The view binding is created once per holder and reused each time the holder is rebound
        // to another item.
        private val binding = MulchColorTypeBinding.bind(view)

        fun bindItem(mulchColorTypeData: ImageOptionData) {
            mulchColorTypeData.styledText.applyTo(binding.textViewTitle)
            // The image is set from a resource id, so it is applied at once and replaces whatever
            // image the reused view showed before.
            binding.imageView.setImageResource(mulchColorTypeData.imageResource)
        }
    }
}
