/*
 * Fills one payment card row with its last four digits, name, expiry and type image. It wires taps
 * on the row and on the make-primary and delete buttons to callbacks supplied by the adapter.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.DimenIds
import app.generated.DrawableIds
import app.generated.ResourceIds
import app.media2.TextFormatter
import app.media2.ImageBindingAdapters
import com.google.android.material.button.MaterialButton
import com.valbenex.app.payments.displaycards.model.Card

class CardViewHolder(
    view: View,
    private val onCardChosen: (chosenCard: Card) -> Unit,
    private val onMakePrimaryClicked: (position: Int, card: Card) -> Unit,
    private val onDeleteCardClicked: (card: Card) -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val makePrimaryButton = itemView.findViewById<MaterialButton>(ResourceIds.makePrimaryButton)
    private val deleteButton = itemView.findViewById<MaterialButton>(ResourceIds.deleteButton)
    private val lastFourText = itemView.findViewById<TextView>(ResourceIds.lastFourText)
    private val cardNameText = itemView.findViewById<TextView>(ResourceIds.cardNameText)
    private val expiryText = itemView.findViewById<TextView>(ResourceIds.expiryText)
    private val imageViewCard = itemView.findViewById<ImageView>(ResourceIds.imageViewCard)

    fun bind(card: Card) {
        // The first row in the adapter shows the primary icon and label, and every other row
        // offers make primary, so the label follows position rather than a field of the card.
        if (absoluteAdapterPosition == 0) {
            makePrimaryButton.setIconResource(DrawableIds.primaryIcon)
            makePrimaryButton.text = itemView.context.getString(DimenIds.primaryLabel)
        } else {
            makePrimaryButton.setIconResource(DrawableIds.makePrimaryIcon)
            makePrimaryButton.text = itemView.context.getString(DimenIds.makePrimaryLabel)
        }

        makePrimaryButton.setOnClickListener {
            // Position is read when the click happens, not at bind time, so it stays current after
            // rows shift.
            onMakePrimaryClicked.invoke(absoluteAdapterPosition, card)
        }
        deleteButton.setOnClickListener {
            onDeleteCardClicked.invoke(card)
        }

        lastFourText.text = TextFormatter.formatLastFour(card.last4)
        cardNameText.text = card.cardName
        // Month and year are joined as given with a slash and no padding, so month 4 and year 30
        // show as 4/30.
        expiryText.text = "${card.expMonth}/${card.expYear}"
        ImageBindingAdapters.bindImageFromUrl(imageViewCard, card.cardTypeURL)
        // Listeners are set again on each bind, so a recycled holder reports the card it now
        // shows.
        itemView.setOnClickListener {
            onCardChosen.invoke(card)
        }
    }
}
