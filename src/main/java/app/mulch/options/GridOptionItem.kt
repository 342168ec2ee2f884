package app.mulch.options

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageCardBinding
import app.generated.MixedIds
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.list.ItemAdapter
import app.list.ListItem
import app.mulch.model.OptionContentDetail
import app.res.DimenRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.c0_2
import com.bumptech.glide.load.resource.bitmap.j_2
import m1.g_2
import v0.f_2

class GridOptionItem(
    val gridOption2: OptionContentDetail
) : BaseListAdapter<GridOptionItem.GridOptionViewHolder>() {

    /**
     * Equality and hashCode depend only on gridOption2; keep the two in step.
     */
    override fun equals(other: Any?): Boolean = (other as? GridOptionItem)?.run {
        gridOption2 == this@GridOptionItem.gridOption2
    } ?: false

    override fun hashCode(): Int {
        return gridOption2.hashCode()
    }

    @LayoutRes override fun getLayoutRes() = MixedIds.image_card

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?,
        holder: GridOptionViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindItem(gridOption2)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?) = GridOptionViewHolder(
        view,
        adapter
    )

    class GridOptionViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?) : BaseViewHolder(view,
        adapter
    ) {
        private val binding = ImageCardBinding.bind(view)
        // Built on first bind and then reused by this holder, so the corner radius dimension is
        // read once per holder.
        private val glideOptions: g_2 by lazy {
            g_2()
                .n0(f_2(j_2(),
                    c0_2(itemView.context.resources.getDimension(DimenRes2.cardImageRadius).toInt())
                )
            )
        }

        // The image is loaded from imageUrl with the shared options into imageView, replacing
        // whatever a reused holder showed before.
        fun bindItem(gridOption2: OptionContentDetail) {
            gridOption2.styledText.applyTo(binding.textViewTitle)

            Glide.with(itemView.context)
                .s(gridOption2.imageUrl)
                .apply(glideOptions)
                .into(binding.imageView)
        }
    }
}
