/*
 * Treats a tap anywhere on the add-card row as a request to add a card.
 */
package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddCardViewHolder(
    view: View,
    onAddCardClicked: () -> Unit,
) : RecyclerView.ViewHolder(view) {
    init {
        itemView.setOnClickListener {
            onAddCardClicked.invoke()
        }
    }
}
