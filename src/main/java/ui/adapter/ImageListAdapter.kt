/*
 * Shows a fixed list of named links as images in a RecyclerView. The adapter inflates one image
 * row per item and gives each row the click callback. Binding passes the link and the shared
 * highlighted flag to ImageViewHolder, which loads the picture and reports taps with the row's
 * position and image view.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.landingpage.NamedLink

class ImageListAdapter(
    private val items: List<NamedLink>,
    private val itemOnClick: (NamedLink, position: Int, view: ImageView) -> Unit,
    private val highlighted: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ImageViewHolder) {
            holder.bind(items[position], highlighted)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image, parent, false),
            itemOnClick,
        )
}
