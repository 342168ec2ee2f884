/*
 * Shows a mutable list of payment cards followed by one trailing add-card row, and creates a card
 * holder or an add holder for each row type. It passes the click callbacks through to those
 * holders. addCard changes the shared listOfCard and redraws every row, and the card at index 0 is
 * the one its holder labels primary.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.generated.MixedIds
import com.valbenex.app.payments.displaycards.model.Card

class CardListAdapter(
    val listOfCard: ArrayList<Card>,
    private val onAddCardClicked: () -> Unit,
    private val onCardChosen: (chosenCard: Card) -> Unit,
    private val onMakePrimaryClicked: (position: Int, card: Card) -> Unit,
    private val onDeleteCardClicked: (card: Card) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cardViewType = 1
    private val addViewType = 2

    /**
     * Returns false and changes nothing when an equal card is already present. Otherwise a default
     * card goes to index 0 and any other card goes to the end, and every row is redrawn.
     */
    fun addCard(card: Card): Boolean {
        if (!listOfCard.contains(card)) {
            if (card.default) {
                listOfCard.add(0, card)
            } else {
                listOfCard.add(card)
            }
            notifyDataSetChanged()
            return true
        }
        return false
    }

    override fun getItemCount(): Int {
        // One extra row holds the add-card entry, so 3 cards give 4 rows: positions 0 to 2 are
        // cards and 3 is the add row.
        return listOfCard.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < listOfCard.size) cardViewType else addViewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as? CardViewHolder)?.bind(listOfCard[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            addViewType -> {
                val addCardView =
                    LayoutInflater.from(parent.context).inflate(
                        MixedIds.addCardItem,
                        parent,
                        false,
                    )
                AddCardViewHolder(addCardView, onAddCardClicked)
            }
            else -> {
                val cardView =
                    LayoutInflater.from(parent.context).inflate(
                        MixedIds.cardItem,
                        parent,
                        false,
                    )
                CardViewHolder(
                    cardView,
                    onCardChosen,
                    onMakePrimaryClicked,
                    onDeleteCardClicked,
                )
            }
        }
}
