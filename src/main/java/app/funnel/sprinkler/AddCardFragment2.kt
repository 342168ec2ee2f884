/*
 * Adds a payment card inside the sprinkler booking flow, writing into booking data shared through
 * the activity-scoped view model and publishing an analytics event when attached.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class AddCardFragment2 : app.addcard.AddCardFragment2(), BooleanSource {

    val addCardViewModel: SprinklerViewModel by activityViewModels()


    override fun observeResult(): Single<Boolean> {
        return createCardSingle()
            .doAfterSuccess {
                addCardViewModel.bookingData.hasCard = true
                addCardViewModel.bookingData.removeAddCardStep()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_ADD_CARD, Bundle().apply {
            addCardViewModel
                .bookingData.quotationId?.let {
                putString("quotation_id", it)
            }
        }))
    }
}
