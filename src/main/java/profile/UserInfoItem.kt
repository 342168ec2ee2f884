/*
 * Shows one customer in the profile list. The item keeps the Customer, and on each bind the
 * ViewHolder writes the name, email and phone. It also loads the avatar from photoUrl and gives
 * the avatar view a transition name taken from a string resource.
 */
package profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.setViewTransitionName
import app.generated.DimenIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.ImageBindingAdapters
import app.media2.RecyclerViewUtils.getStringFromHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import user.Customer

/**
 * One item per user. Equality and hash follow the `Customer` value, so a user that differs counts as a
 * different item.
 */
class UserInfoItem(
    private var user: Customer
) : AbstractFlexibleItem<UserInfoItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is UserInfoItem && other.user == user
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun getLayoutRes(): Int = MixedIds.item_user_info

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder is skipped; otherwise the item's current user is bound.
        holder.run { this?.bindUser(user) }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view, adapter)

    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ) : FlexibleViewHolder(view, adapter) {

        // The views are looked up once when the holder is created and reused on every bind. An id
        // missing from the layout makes these non-null properties fail at construction.
        private val nameText: TextView = itemView.findViewById(ResourceIds.user_name_text)
        private val subtitleText: TextView = itemView.findViewById(ResourceIds.user_details_text)
        private val avatarView: ImageView = itemView.findViewById(ResourceIds.user_avatar)

        fun bindUser(user: Customer) {
            nameText.text = user.name
            // Two lines: email, then phone number. A null value prints as "null".
            subtitleText.text = String.format("%s\n%s", user.email, user.phoneNumber)
            ImageBindingAdapters.bindAvatar(
                avatarView,
                user.photoUrl
            )
            // The name comes only from the avatar_transition_name resource and not from the
            // customer, so every bound row gets the same transition name.
            avatarView.setViewTransitionName(
                getStringFromHolder(
                    DimenIds.avatar_transition_name
                )
            )
        }
    }
}
