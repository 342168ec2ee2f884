/*
 * Renders a share option that is either enabled or disabled. Enabled options are clickable with a
 * primary-coloured label, while disabled ones get a disabled-coloured label, a visible subtitle
 * and a tinted progress indicator. Items that are not ShareOptionType leave the row untouched.
 */
package app.sharing

import com.valbenex.app.R
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.ralvovio.plugins.network.internal.share.ShareOptionType

class ShareOptionStateViewHolder(
    parent: ViewGroup,
    actionListener: ActionListener
) : BaseShareViewHolder(parent.inflate(R.layout.share_option_state), actionListener) {

    private val binding = ShareOptionStateBinding.bind(itemView)

    override fun bind(item: PlutoBottomSheetBase) {
        if (item is ShareOptionType) {
            // The icon goes on the left; zeros mean no drawable on the other three sides.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)

            if (item.enabled) {
                binding.root.onClick {
                    click("click")
                }

                val span = SpanBuilder(binding.label.context)
                span.append(span.fontColor(item.title, span.context.color(R.color.primary)))
                binding.label.text = span.build()

                // Hiding these matters when the holder was earlier bound to a disabled item that
                // made them visible.
                binding.title.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.root.setBackgroundColor(
                    context.color(R.color.enabledBackground)
                )
            } else {
                // This clear matters when the holder was earlier bound to an enabled item, because
                // that item's click handler would otherwise stay active.
                binding.root.setOnClickListener(null)
                val span = SpanBuilder(binding.label.context)
                span.append(span.fontColor(item.title, span.context.color(R.color.disabled)))
                binding.label.text = span.build()
                binding.title.text = item.subtitle

                binding.title.visibility = View.VISIBLE
                binding.progress.visibility = View.VISIBLE

                binding.progress.indeterminateTintList = ColorStateList
                    .valueOf(context.color(R.color.progress))
                binding.root.setBackgroundColor(
                    context.color(R.color.background)
                )
            }
        }
    }
}
