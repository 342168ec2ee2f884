/*
 * A FlexibleAdapter list row that shows one PhotoItem with the title_icon_image_header_item
 * layout. The adapter builds a PhotoViewHolder through createViewHolder, and bindViewHolder passes
 * the wrapped item to bindPhoto, which switches view visibility on whether the item has a path and
 * then loads the image.
 */
package app.photos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.TitleIconBinding
import app.media2.ImageBindingAdapters
import photo.PhotoItem

class PhotoItemRow(val photoItem: PhotoItem): eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PhotoItemRow.PhotoViewHolder>() {

    /**
     * Rows are equal when their wrapped items are equal; a null or non-row argument makes the safe
     * cast yield null, which never equals the non-null photoItem, so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PhotoItemRow)?.photoItem == this.photoItem
    }

    override fun getLayoutRes(): Int = R.layout.title_icon_image_header_item

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: PhotoViewHolder?, position: Int, payloads: List<Any>?) {
        // The holder parameter is nullable, so a null holder makes binding a no-op.
        holder?.bindPhoto(photoItem = this.photoItem)
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>): PhotoViewHolder =
        PhotoViewHolder(view,adapter)


    class PhotoViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>): eu.davidea.viewholders.FlexibleViewHolder(view,adapter) {
        // The binding is created once per holder from its view and reused on every rebind.
        private val binding = TitleIconBinding.bind(view)

        fun bindPhoto(photoItem: PhotoItem){
            // With no path, only the title shows and the image and icon are hidden. With a path, the
            // reverse holds.
            if(photoItem.path==null){
                binding.badgeImage.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.iconView.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.badgeImage.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            }
            // Runs in both branches and passes the path as is, including null.
            ImageBindingAdapters.bindImageFromUrl(binding.badgeImage,photoItem.path)

        }
    }

}
