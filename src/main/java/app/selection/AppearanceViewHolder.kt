/*
 * Binds an appearance settings row for the "mode" or "handed" option. The item's type picks both
 * the title and the checked state read from AppearanceSettings. A disabling overlay stays visible
 * until overlay permission is granted, and clicks reach the adapter listener as "click" only once
 * that permission exists. Items that are not SettingsAppearanceEntity are left unbound.
 */
package app.selection

import android.view.ViewGroup
import androidx.core.view.isGone
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.items.IFlexible
import adapter.SelectionAdapter
import app.extensions.inflate
import app.generated.DimenIds
import app.generated.MixedIds
import app.util2.setThrottledClickListener
import databinding.AppearanceItemBinding
import settings.AppearanceSettings
import settings.SettingsAppearanceEntity
import settings.hasOverlayPermission

class AppearanceViewHolder(parent: ViewGroup, listener: SelectionAdapter.Listener) :
    FlexibleViewHolder(parent.inflate(MixedIds.appearanceItem), listener) {

    private val binding = AppearanceItemBinding.bind(itemView)
    private val title = binding.title
    private val checkbox = binding.checkbox
    private val disableOverlay = binding.disableOverlay

    override fun bind(item: IFlexible) {
        when (item) {
            is SettingsAppearanceEntity -> {

                // The overlay is shown only while overlay permission is missing.
                disableOverlay.isGone = hasOverlayPermission(itemView.context)

                title.text = context.getString(
                    when (item.type) {
                        "mode" -> DimenIds.mode
                        "handed" -> DimenIds.handed
                        else -> error("unsupported appearance type")
                    }
                )

                checkbox.isSelected =
                    when (item.type) {
                        "mode" -> AppearanceSettings.isMode()
                        "handed" -> AppearanceSettings.isHanded()
                        else -> error("unsupported appearance type")
                    }
                // Clicks are wired with the same permission check that hides the overlay, so the
                // row is clickable only when the overlay is gone.
                if (hasOverlayPermission(itemView.context)) itemView.setThrottledClickListener {
                    onItemClick("click")
                }
            }
        }
    }
}
