/*
 * Shows a titled grid of photos plus a button that opens a web page, as one row of a
 * FlexibleAdapter list. bind fills the title, gives the inner list a new three-column vertical
 * grid and an ImageAdapter, and formats the button text through TextFormatter. The button's click
 * goes to openServiceDetails, which starts WebViewActivity with the click URL.
 */
package app.content

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemListBinding
import app.generated.MixedIds
import app.media2.TextFormatter
import com.valbenex.app.webview.view.WebViewActivity
import app.images.ImageAdapter

class PhotosItem(private val photoData: PhotosData) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PhotosItem.PhotosViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_photos

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: PhotosViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bind(photoData)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        PhotosViewHolder(view, adapter)

    override fun equals(other: Any?) = (other as? PhotosItem)?.photoData == photoData
    override fun hashCode() = photoData.hashCode()
    class PhotosViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = ItemListBinding.bind(view)
        fun bind(photoData: PhotosData) {
            binding.emptyText.text = photoData.photosTitle
            binding.itemsList.layoutManager = GridLayoutManager(itemView.context, 3, GridLayoutManager.VERTICAL, false)
            // Nested scrolling is turned off so the grid does not scroll on its own inside the
            // outer list.
            binding.itemsList.isNestedScrollingEnabled = false
            // A null photo list becomes an empty ArrayList, so the adapter is always given a list.
            binding.itemsList.adapter = ImageAdapter(photoData.photosList ?: ArrayList(), null, null, false)
            binding.actionButton.text = TextFormatter.format(photoData.serviceDetails)
            binding.actionButton.setOnClickListener { view: View ->
                openServiceDetails(this, photoData, view)
            }
            // The title is hidden only when the list is present and empty. For example, null gives
            // VISIBLE, an empty list gives GONE, and a one-entry list gives VISIBLE.
            if(photoData.photosList!=null && photoData.photosList.isEmpty()){
                binding.emptyText.visibility = View.GONE
            }else{
                binding.emptyText.visibility = View.VISIBLE
            }
        }

        private fun openServiceDetails(holder: PhotosViewHolder, photoData: PhotosData, view: View) {
            // A null click URL is passed on as an empty string.
            WebViewActivity.start(holder.itemView.context, photoData.serviceDetailsClickURL ?: "")
        }
    }
}
