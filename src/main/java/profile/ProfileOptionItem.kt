/*
 * List row for one ProfileOption. Equality and hash follow the option, so each option counts as
 * one distinct item. Binding hands the option to the ViewHolder, which sets the label and places
 * two tinted icons beside the text.
 */
package profile

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding3
import app.generated.DrawableIds
import app.generated.MixedIds
import app.media2.loadTintedDrawable
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ProfileOptionItem(
    val profileOption: ProfileOption
) : AbstractFlexibleItem<ProfileOptionItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is ProfileOptionItem
                && other.profileOption == profileOption
    }

    override fun hashCode(): Int {
        return profileOption.hashCode()
    }

    override fun getLayoutRes(): Int = MixedIds.item_profile_option

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder is skipped; otherwise the item's own option is bound.
        holder.run { this?.bindOption(profileOption) }
    }

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view, adapter)

    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ) : FlexibleViewHolder(view, adapter) {
        private val binding = SingleTextBinding3.bind(view)

        fun bindOption(profileOption: ProfileOption) {
            binding.textView.setText(profileOption.labelRes)

            // Both icons are loaded and tinted again on every bind. The start icon is the option's
            // own drawable, while the end icon is the same for every option.
            val lStartIcon = itemView.context.loadTintedDrawable(
                profileOption.iconRes,
                Color.parseColor("#666666")
            )

            val lEndIcon = itemView.context.loadTintedDrawable(
                DrawableIds.ic_option_end,
                Color.parseColor("#35765A")
            )

            // The two icons go into the left and right slots, and passing null for top and bottom
            // clears any drawable there.
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(
                lStartIcon,
                null,
                lEndIcon,
                null
            )
        }
    }
}
