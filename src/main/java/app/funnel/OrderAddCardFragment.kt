/*
 * Adds a card inside the booking flow. On attach it publishes an add-card analytics event, tagged
 * with the flow's quotation id when one exists. Its result reuses the inherited card creation and
 * then marks the card step done.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.addcard.AddCardFragment2
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class OrderAddCardFragment : AddCardFragment2(), BooleanSource {

    val orderViewModel by activityViewModels<BookingFlowViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = Bundle()
        orderViewModel.flow.quotationId?.let {
            bundle.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_ADD_CARD, bundle)
        )
    }

    override fun observeResult(): Single<Boolean> = createCardSingle()
        .doAfterSuccess {
            // This runs only after createCardSingle succeeds, so a failed card creation leaves the
            // card step unfinished and the add-card step still in the flow.
            orderViewModel.flow.updateCardStepDone(true)
            orderViewModel.flow.removeAddCard()
        }
}
