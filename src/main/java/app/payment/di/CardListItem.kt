/*
 * Shows one saved payment card as a FlexibleAdapter row with make-primary and delete actions. The
 * item only stores the card and two callbacks and hands the callbacks to each CardViewHolder it
 * creates. On every bind the holder fills the texts and image and re-wires both buttons for the
 * current card. Make-primary reports the row's adapter position with the card, while delete first
 * asks for confirmation in a dialog. The row at position 0 is labelled as the primary card.
 */
package app.payment.di

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import app.generated.DimenIds
import app.generated.DrawableIds
import app.generated.MixedIds
import app.generated.ResourceIds
import app.media2.ImageBindingAdapters
import app.media2.TextFormatter
import com.google.android.material.button.MaterialButton
import com.valbenex.app.payments.displaycards.model.Card

class CardListItem(
    val userCard: Card,
    private val onMakePrimaryClicked: (Int, Card) -> Unit,
    private val onDeleteCardClicked: (Card) -> Unit
) : AbstractFlexibleItem<CardListItem.CardViewHolder>() {

    /**
     * Equality and hash depend only on userCard, so the adapter treats two items that wrap equal
     * cards as the same row.
     */
    override fun equals(other: Any?): Boolean = (other as? CardListItem)?.userCard == userCard

    override fun hashCode(): Int = userCard.hashCode()

    override fun getLayoutRes(): Int = MixedIds.itemUserCard

    override fun bindViewHolder(
        fastAdapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: CardViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(userCard)
    }

    /**
     * The callbacks pass straight through, so every holder reports clicks to whoever built this
     * item.
     */
    override fun createViewHolder(v: View, fastAdapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): CardViewHolder {
        return CardViewHolder(
                v,
                fastAdapter,
                onMakePrimaryClicked,
                onDeleteCardClicked
        )
    }

    fun getCard() = userCard

    class CardViewHolder(
            view: View,
            slideAdapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            private val onMakePrimaryCallback: (Int, Card) -> Unit,
            private val onDeleteCallback: (Card) -> Unit
    ) : FlexibleViewHolder(view, slideAdapter) {

        /**
         * Views are looked up once per holder and reused each time a recycled holder is bound
         * again.
         */
        private val makePrimaryButton: MaterialButton = itemView.findViewById(ResourceIds.buttonMakePrimary)
        private val deleteButton: MaterialButton = itemView.findViewById(ResourceIds.buttonDeleteCard)
        private val last4Text: TextView = itemView.findViewById(ResourceIds.textViewLast4)
        private val cardNameText: TextView = itemView.findViewById(ResourceIds.textViewCardName)
        private val expiryText: TextView = itemView.findViewById(ResourceIds.textViewExpiry)
        private val cardImage: ImageView = itemView.findViewById(ResourceIds.imageViewCard)

        private fun onMakePrimaryClick(card: Card, view: View) {
            // The position is read when the button is clicked, not when the row was bound, so it
            // follows rows that have moved since.
            onMakePrimaryCallback.invoke(absoluteAdapterPosition, card)
        }

        private fun onDeleteClick(card: Card, view: View) {
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle(itemView.context.getString(DimenIds.deleteCardTitle))
            builder.setMessage(itemView.context.getString(DimenIds.deleteCardMessage))
            // Only the OK button reaches the delete callback; Cancel just closes the dialog and
            // leaves the card untouched.
            builder.setPositiveButton(android.R.string.ok) { di, i -> confirmDelete(card, di, i) }
            builder.setNegativeButton(android.R.string.cancel) { di, i -> cancelDelete(di, i) }
            builder.show()
        }

        private fun confirmDelete(card: Card, di: DialogInterface, i: Int) {
            onDeleteCallback(card)
            di.dismiss()
        }

        private fun cancelDelete(di: DialogInterface, i: Int) {
            di.cancel()
        }

        fun bind(card: Card) {
            // The card at the top of the list is the primary one
            if (absoluteAdapterPosition == 0) {
                makePrimaryButton.setIconResource(DrawableIds.iconPrimaryCard)
                makePrimaryButton.text = itemView.context.getString(DimenIds.primaryCard)
            }
            else {
                makePrimaryButton.setIconResource(DrawableIds.iconMakePrimary)
                makePrimaryButton.text = itemView.context.getString(DimenIds.makePrimary)
            }

            // Listeners are replaced on every bind, so a recycled holder acts on the card it now
            // shows rather than on an earlier one.
            makePrimaryButton.setOnClickListener { onMakePrimaryClick(card, it) }
            deleteButton.setOnClickListener { onDeleteClick(card, it) }

            last4Text.text = TextFormatter.formatLast4(card.last4)
            cardNameText.text = card.cardName
            // The month and year are joined as they are, so a month of 3 and a year of 2027 show
            // as "3/2027", with no zero padding added here.
            expiryText.text = "${card.expMonth}/${card.expYear}"

            ImageBindingAdapters.bindImageFromUrl(cardImage, card.cardTypeURL)
        }

    }
}
