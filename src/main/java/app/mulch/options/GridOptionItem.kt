/*
 * Shows one option detail as a grid card with a styled label and a remotely loaded image. The
 * adapter creates a GridOptionViewHolder for the image_card layout, then bindViewHolder hands the
 * wrapped detail to the holder, which styles the label and starts a Glide load into the image
 * view.
 */
package app.mulch.options

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageCardBinding
import app.generated.MixedIds
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import optioncontent.OptionContentDetail
import dimens.DimenRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation

class GridOptionItem(
    val gridOption2: OptionContentDetail
) : AbstractFlexibleItem<GridOptionItem.GridOptionViewHolder>() {

    /**
     * Equality and hashCode both depend only on gridOption2, so two items wrapping equal details
     * count as the same item; change both together.
     */
    override fun equals(other: Any?): Boolean = (other as? GridOptionItem)?.run {
        gridOption2 == this@GridOptionItem.gridOption2
    } ?: false

    override fun hashCode(): Int {
        return gridOption2.hashCode()
    }

    @LayoutRes override fun getLayoutRes() = MixedIds.image_card

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: GridOptionViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindItem(gridOption2)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) = GridOptionViewHolder(
        view,
        adapter
    )

    class GridOptionViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view,
        adapter
    ) {
        private val binding = ImageCardBinding.bind(view)
        // Built once per holder on first use and reused for every later item; it center-crops the
        // image, then rounds its corners by the card image radius dimension, truncated to whole
        // pixels.
        private val glideOptions: RequestOptions by lazy {
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(),
                    RoundedCorners(itemView.context.resources.getDimension(DimenRes2.cardImageRadius).toInt())
                )
            )
        }

        fun bindItem(gridOption2: OptionContentDetail) {
            gridOption2.styledText.applyTo(binding.labelText)

            Glide.with(itemView.context)
                .load(gridOption2.imageUrl)
                .apply(glideOptions)
                .into(binding.imageView)
        }
    }
}
