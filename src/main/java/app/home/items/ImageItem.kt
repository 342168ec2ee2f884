/*
 * Shows one named link's image as a FlexibleAdapter row, with an image button that appears only
 * when a click callback was given. The item creates the holder with that optional callback, and
 * each bind loads the link's url again. Pressing the button reports the row's current adapter
 * position. Items compare and hash by the wrapped link alone.
 */
package app.home.items

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.media2.ImageBindingAdapters
import app.landingpage.NamedLink
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ImageItem(
    val image: NamedLink,
    private val onClick: ((Int) -> Unit)? = null
) : AbstractFlexibleItem<ImageItem.ImageViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.image

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ImageViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindImage(image)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ImageViewHolder {
        return ImageViewHolder(view, adapter, onClick)
    }

    override fun equals(other: Any?): Boolean {
        return other is ImageItem && other.image == image
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    class ImageViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val onClick: ((Int) -> Unit)?
    ) :
        FlexibleViewHolder(view, adapter) {
        /**
         * The ?. calls in bindImage skip either view if it is not found in the inflated layout.
         */
        private val imageView2 = itemView.findViewById<ImageView>(R.id.imageView2)
        private val imageButton6 = itemView.findViewById<ImageView>(R.id.imageButton6)

        fun bindImage(imageItem: NamedLink) {
            imageView2?.let { ImageBindingAdapters.bindImageFromUrl(it, imageItem.url) }
            // With no callback the button is GONE; the listener is still set but then invokes
            // nothing.
            imageButton6?.visibility = if (onClick != null) View.VISIBLE else View.GONE
            imageButton6?.setOnClickListener { onClick?.invoke(absoluteAdapterPosition) }
        }
    }
}
