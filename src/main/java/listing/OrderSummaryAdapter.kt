/*
 * Lists quote summary rows in which the last position uses a simple footer layout and every
 * earlier one an expandable layout. An expandable row can show a nested ItemAdapter list. A tap
 * flips hasServices on the QuoteSummary stored in its tag and then calls notifyDataSetChanged
 * through a callback, so the rebind opens or closes the row. Child item clicks go to the listener
 * passed to the constructor.
 */
package listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.generated.DimenIds
import com.valbenex.app.R
import app.media2.PriceFormatter
import app.quote4.QuoteSummary
import listener.ItemClickListener

class OrderSummaryAdapter(private var orderSummary: ArrayList<QuoteSummary>,
  private var onChildRecyclerViewItemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val itemViewType = 1
  private var footerViewType = 0

  /**
   * Whether the item at [position] is the last one, which uses the footer view type.
   * @param position index of item
   * */
  private fun isFooterItem(position: Int): Boolean {
    // With 3 summaries, positions 0 and 1 are items and 2 is the footer; a single summary is shown
    // only as a footer.
    return position == orderSummary.size - 1
  }

  override fun getItemCount(): Int {
    return orderSummary.size
  }

  override fun getItemViewType(position: Int): Int {
    return if (isFooterItem(position)) {
      footerViewType
    } else {
      itemViewType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ExpandableViewHolder -> holder.bind(orderSummary[position])
      is SummaryItemViewHolder -> holder.bind(orderSummary[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than itemViewType, so footerViewType 0, gets the simple layout.
    if (viewType == itemViewType) {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.service_item_view, parent, false)
      // The callback refreshes the whole adapter after a toggle.
      return ExpandableViewHolder(view, onChildRecyclerViewItemClickListener) {
        notifyDataSetChanged()
      }
    } else {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.service_simple_view, parent, false)
      return SummaryItemViewHolder(view)
    }
  }

  class ExpandableViewHolder(
    itemView: View, private var onRecyclerViewItemClickListener: ItemClickListener,
    private val notifyListener: () -> Unit
  ) : RecyclerView.ViewHolder(itemView) {

    private var titleView: TextView = itemView.findViewById(R.id.listTitle_)
    private var priceView: TextView = itemView.findViewById(R.id.priceText_)
    private var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView2_)
    private var arrowView: AppCompatImageView = itemView.findViewById(R.id.arrowImageView_)

    fun setupToggle() {
      itemView.setOnClickListener {
        val tag = it.getTag(DimenIds.itemTag)
        (tag as QuoteSummary).apply { hasServices = !hasServices }
        notifyListener()
      }
    }

    fun bind(item: QuoteSummary) {
      titleView.text = item.serviceName
      arrowView.setImageResource(R.drawable.ic_chevron)
      item.mulchQuote?.let { mulchQuotes ->
        val adapter = ItemAdapter(mulchQuotes, onRecyclerViewItemClickListener)
        recyclerView.adapter = adapter
      }
      // When both lists are non-null, additionalServices replaces the mulchQuote adapter because
      // it is set second.
      item.additionalServices?.let { additionalServices ->
        val adapter = ItemAdapter(additionalServices, onRecyclerViewItemClickListener)
        recyclerView.adapter = adapter
      }
      // A row with no child entries loses its click handler, nested adapter and arrow, so it
      // cannot be expanded.
      if (item.mulchQuote.isNullOrEmpty() && item.additionalServices.isNullOrEmpty()) {
        itemView.setOnClickListener(null)
        recyclerView.adapter = null
        arrowView.visibility = View.GONE
      } else {
        setupToggle()
        arrowView.visibility = View.VISIBLE
      }
      itemView.setTag(DimenIds.itemTag, item)
      // hasServices is the expanded flag: it shows the nested list and rotates the arrow to 180
      // degrees, or hides the list and rotates it back to 0.
      if (item.hasServices) {
        recyclerView.visibility = View.VISIBLE
        arrowView.animate().rotation(180f).start()
        // The template gives a literal dollar sign followed by the formatted price; both branches
        // set the same text.
        priceView.text = "$${PriceFormatter.format(item.servicePrice)}"
      } else {
        arrowView.animate().rotation(0f).start()
        recyclerView.visibility = View.GONE
        priceView.text = "$${PriceFormatter.format(item.servicePrice)}"
      }
    }

  }

  /**
   * Footer row showing only the title and the dollar-prefixed price, with no click handling.
   */
  class SummaryItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    private var titleView: TextView = itemView.findViewById(R.id.listTitle_)
    private var priceView: TextView = itemView.findViewById(R.id.priceText_)

    fun bind(item: QuoteSummary) {
      titleView.text = item.serviceName
      priceView.text = "$${PriceFormatter.format(item.servicePrice)}"
    }
  }
}
