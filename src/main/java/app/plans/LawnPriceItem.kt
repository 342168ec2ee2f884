/*
 * Shows one PriceItemData as a price card: heading, subheading and price text, three feature lines
 * that each get a tinted bullet icon, and an optional service-details link. Equality and hash
 * follow the data object alone. The link appears only when serviceDetails is non-null. Clicking it
 * opens a fixed page in WebViewActivity, started from the holder's Activity.
 */
package app.plans

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.LawnPriceItemBinding
import booking.PriceItemData
import com.valbenex.app.R
import com.valbenex.app.webview.view.WebViewActivity
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.loadTintedDrawable

class LawnPriceItem(private val mowzPriceFlexibleItemData: PriceItemData) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<LawnPriceItem.LawnPriceViewHolder>() {
    override fun getLayoutRes() = R.layout.lawn_price_item

    override fun equals(other: Any?): Boolean {
        return (other as? LawnPriceItem)?.mowzPriceFlexibleItemData == this.mowzPriceFlexibleItemData
    }

    override fun hashCode(): Int = mowzPriceFlexibleItemData.hashCode()

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: LawnPriceViewHolder?,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        holder?.bind(mowzPriceFlexibleItemData)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ) = LawnPriceViewHolder(view, adapter)


    class LawnPriceViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = LawnPriceItemBinding.bind(view)

        // Puts the tinted bullet at the left side of the text and clears the top, right and bottom
        // drawables. Intrinsic bounds keep the drawable at its own size.
        private fun setIconDrawables(view: TextView, context: Context) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                context.loadTintedDrawable(R.drawable.ic_feature_bullet), null, null,null
            )
        }
        // Starts nothing when the item view's context is not an Activity.
        private fun openServiceDetails(holder: LawnPriceViewHolder, view: View) {
            (holder.itemView.context as? Activity)?.let {
                WebViewActivity.start(
                    it,
                    "https://order.lawncare.example/lawn/service-details"
                )
            }
        }

        fun bind(mowzPriceFlexibleItemData: PriceItemData) {
            binding.textViewHeading.text = mowzPriceFlexibleItemData.heading
            binding.textViewSubHeading.text = mowzPriceFlexibleItemData.subHeading
            binding.textViewPrice.text = mowzPriceFlexibleItemData.price

            setIconDrawables(binding.textViewLawnMowing, itemView.context)
            setIconDrawables(binding.textViewRemoveGrass, itemView.context)
            setIconDrawables(binding.textViewTrimming, itemView.context)

            // The link is hidden and unhooked first because a recycled holder may still carry the
            // state of an earlier item that had service details.
            binding.serviceDetails.visibility = View.GONE
            binding.serviceDetails.setOnClickListener(null)
            // Only whether serviceDetails is present matters. Its value is never read, and the
            // page opened is always the same.
            mowzPriceFlexibleItemData.serviceDetails?.let {
                binding.serviceDetails.visibility = View.VISIBLE
                binding.serviceDetails.setOnClickListener {openServiceDetails(this,it)}
            }
        }
    }

}
