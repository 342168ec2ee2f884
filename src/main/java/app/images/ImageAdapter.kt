package app.images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.generated.DimenIds
import app.media2.ImageBindingAdapters
import com.valbenex.app.R
import listener.ItemClickListener

/**
 * Shows a row of images given by URL or file path (layout item_image, view R.id.image). Each item
 * view carries its path as a tag under DimenIds.imagePathTag. A click goes to [clickListener];
 * when [removable] is set, a long click hands the path to [onRemove]. While loading, items take
 * no clicks.
 */
class ImageAdapter(
    images: List<String>,
    private val clickListener: ItemClickListener?,
    private val onRemove: ((String) -> Unit)?,
    private val removable: Boolean
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private var images: List<String> = images
    private var loading = false

    /** Replaces the shown images; the caller notifies the change. */
    fun setImages(list: List<String>) {
        images = list
    }

    /** Turns the loading state on or off; the caller notifies the change. */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
    )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val path = images[position]
        holder.itemView.setTag(DimenIds.imagePathTag, path)
        holder.itemView.isEnabled = !loading
        ImageBindingAdapters.bindImageFromUrl(holder.image, path)
        holder.itemView.setOnClickListener { view ->
            if (!loading) clickListener?.onItemClick(holder.bindingAdapterPosition, view)
        }
        if (removable && onRemove != null) {
            holder.itemView.setOnLongClickListener {
                if (!loading) onRemove.invoke(path)
                !loading
            }
        } else {
            holder.itemView.setOnLongClickListener(null)
        }
    }

    /** Holds one image item. */
    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
    }
}
