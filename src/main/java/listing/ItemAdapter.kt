/*
 * Shows a nullable list of AdditionalService rows with a title, a formatted price and a
 * grey-tinted image. Each row reports clicks to the given ItemClickListener with its adapter
 * position. It also tags its view with the bound item.
 */
package listing

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.generated.DimenIds
import com.valbenex.app.R
import app.media2.PriceFormatter
import app.services.AdditionalService
import listener.ItemClickListener

class ItemAdapter(private val items: ArrayList<AdditionalService>?,
  private var onRecyclerViewItemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    // A null list behaves as empty, so no rows are created.
    return items?.size ?: 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The cast always holds, because onCreateViewHolder creates only ItemViewHolder.
      val itemHolder = holder as ItemViewHolder
      itemHolder.bind(items?.get(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item, parent, false)
      return ItemViewHolder(view, onRecyclerViewItemClickListener)
    }

  class ItemViewHolder(itemView: View, private var onRecyclerViewItemClickListener: ItemClickListener) :
    RecyclerView.ViewHolder(itemView) {

      init {
        // The position is read at click time, so it matches the row's current place in the
        // adapter.
        itemView.setOnClickListener {
          onRecyclerViewItemClickListener.onItemClick(adapterPosition, it)
        }
      }

    private var titleView: TextView = itemView.findViewById(R.id.itemTitle_)
    private var priceView: TextView = itemView.findViewById(R.id.itemPrice_)
    private var imageView: AppCompatImageView = itemView.findViewById(R.id.headerImageView_)

    /**
     * Init blocks and property initializers run in textual order, so this block must come after
     * imageView is assigned.
     */
    init {
      // Applies an opaque grey filter to the image once per holder, not on each bind.
      imageView.setColorFilter(
        Color.argb(255, 183, 183, 183)
      );
    }

    fun bind(item: AdditionalService?) {
      titleView.text = item?.serviceName
      // For a null item the let yields null and toString turns it into the text "null".
      priceView.text = item?.let { PriceFormatter.format(it.servicePrice) }.toString()
      // Stores the bound item on the row view under DimenIds.itemTag, so code that reads the view
      // can find it.
      itemView.setTag(DimenIds.itemTag, item)
    }

  }

}
