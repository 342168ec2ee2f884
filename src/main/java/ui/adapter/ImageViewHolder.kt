/*
 * Binds one named link to an image row: it loads the URL with a placeholder style set by the
 * highlighted flag, names the image for transitions by position, and forwards taps.
 */
package ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding
import app.landingpage.NamedLink
import app.media2.ImageBindingAdapters

class ImageViewHolder(
    item: View,
    private val itemOnClick: (NamedLink, position: Int, view: ImageView) -> Unit,
) : RecyclerView.ViewHolder(item) {
    private val binding: ItemImageBinding = ItemImageBinding.bind(item)

    fun bind(
        path: NamedLink,
        highlighted: Boolean,
    ) {
        ImageBindingAdapters.loadPlaceholderImage(binding.image, path.url, highlighted)
        ViewCompat.setTransitionName(binding.image, absoluteAdapterPosition.toString())
        binding.image.setOnClickListener {
            // The position is read at tap time, not bind time, so it follows later moves.
            itemOnClick(path, absoluteAdapterPosition, binding.image)
        }
    }
}
