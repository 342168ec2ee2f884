/*
 * Shows one bullet entry as a row of a FlexibleAdapter list. The adapter takes the layout from
 * getLayoutRes and builds a BulletViewHolder over the inflated view. Each bindViewHolder call then
 * copies the stored BulletItemData into the holder's two labels. On every bind the holder shows or
 * hides the title and sets the subtitle text and its start icon, so a recycled view keeps nothing
 * from its previous row.
 */
package app.content

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoLabelBinding
import app.generated.MixedIds

class BulletAdapterItem(private val bulletItem: BulletItemData) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<BulletAdapterItem.BulletViewHolder>() {
    // layout resource of this item
    override fun getLayoutRes() = MixedIds.item_bullet

    // binds the data to the holder
    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: BulletViewHolder?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder?.bind(bulletItem)
    }

    // creates the holder for the inflated view
    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) =
        BulletViewHolder(view, adapter)

    /**
     * Items compare and hash by their data alone. BulletItemData's generated equals covers text
     * and bullet but not icon, because icon is declared in the class body, so two items that
     * differ only by icon count as equal.
     */
    override fun equals(other: Any?) = (other as? BulletAdapterItem)?.bulletItem == bulletItem
    override fun hashCode() = bulletItem.hashCode()
    class BulletViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        // The binding is made once per holder, when the holder is built, and is reused on every
        // bind.
        private val binding = TwoLabelBinding.bind(view)
        fun bind(bulletData: BulletItemData) {
            // A null, empty or whitespace-only bullet hides the title. The else branch must set
            // GONE so that a recycled view which showed a title does not keep showing it.
            if (!bulletData.bullet.isNullOrBlank()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = bulletData.bullet
            } else {
                binding.titleText.visibility = View.GONE
            }
            binding.subtitleText.text = bulletData.text
            binding.subtitleText.setStartDrawable(bulletData.icon)
        }

        private fun TextView.setStartDrawable(drawable: Drawable?) {
            // A null drawable clears the start drawable, so a reused view shows none.
            if (drawable != null) {
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
