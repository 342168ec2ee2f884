/*
 * Profile list row that shows the app version and three buttons. The second and third buttons open
 * the privacy policy and the terms in a web view, then publish an event on EventBus. The first
 * button runs the logout callback. The item hands that callback to each ViewHolder it creates, and
 * bind10 sets the text and the listeners on every bind.
 */
package profile

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.ThreeButtonBinding
import app.generated.DimenIds
import app.generated.MixedIds
import app.media2.getAppVersionCode
import app.media2.getAppVersionName
import com.lorvinix.valbenex.ui.myprofile.ProfileDirections
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import events.EventBus

class LogoutItem(
    private val viewType: Int = 102,
    private val onLogoutClicked: () -> Unit
) : AbstractFlexibleItem<LogoutItem.ViewHolder>() {

    /**
     * Equality and hash use only viewType, so two items with the same viewType, such as the
     * default 102, count as the same item even when their callbacks differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is LogoutItem && other.viewType == viewType
    }

    override fun hashCode(): Int {
        return viewType
    }

    override fun getLayoutRes(): Int = MixedIds.item_logout

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.run { this?.bind10() }
    }

    /**
     * The callback is fixed when the holder is created and bindViewHolder never passes it again,
     * so a reused holder keeps the callback of the item that created it.
     */
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view, adapter, onLogoutClicked)

    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        private val onLogoutClicked: () -> Unit
    ) : FlexibleViewHolder(view, adapter) {
        private val binding = ThreeButtonBinding.bind(view)

        fun bind10() {
            // With version name 2.1 and code 37 the text reads "App-Version - 2.1_(37)"; a null
            // context would print "null" in both places.
            binding.text.text = String.format("App-Version - %s_(%s)",
                itemView.context?.getAppVersionName(),
                itemView.context?.getAppVersionCode())

            // setOnClickListener replaces any earlier listener, so rebinding the row adds no extra
            // handlers.
            binding.secondButton.setOnClickListener {onPrivacyClick(it)}
            binding.thirdButton.setOnClickListener { onTermsClick(it) }
            binding.firstButton.setOnClickListener { onLogoutClick(it) }
        }

        private fun onPrivacyClick(view: View) {
            // findNavController throws if the row is not inside a NavHost, and in that case the
            // event below is never published.
            itemView.findNavController().run {
                navigate(
                    ProfileDirections.toWebView(
                        itemView.context.getString(DimenIds.privacy_policy_url),
                        itemView.context.getString(DimenIds.privacy_policy_title)
                    )
                )
            }
            EventBus.publish(BaseEvent(EventName.EVENT_PRIVACY))
        }

        private fun onTermsClick(view: View) {
            itemView.findNavController().run {
                navigate(
                    ProfileDirections.toWebView(
                        itemView.context.getString(DimenIds.terms_url),
                        itemView.context.getString(DimenIds.terms_title)
                    )
                )
            }
            EventBus.publish(BaseEvent(EventName.EVENT_TERMS))
        }

        private fun onLogoutClick(view: View) {
            onLogoutClicked()
        }
    }
}
