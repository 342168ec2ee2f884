/*
 * Collects a payment card inside the firewood order funnel and reports the outcome as a Boolean
 * step result. observeResult wraps the inherited card-creation Single; only on success does it
 * mark the shared flow as having a saved card and remove the add-card step. onAttach logs an
 * analytics event with the quotation id when one exists.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import callbacks.BooleanSource
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import io.reactivex.Single

class FirewoodAddCardFragment : app.addcard.AddCardFragment2(), BooleanSource {
    val viewModel: FirewoodOrderViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // doAfterSuccess runs after the success reaches the subscriber. On error the flow is left
        // unchanged, so the add-card step stays.
        return createCardSingle().doAfterSuccess {
            viewModel.flow.hasSavedCard = true
            viewModel.flow.removeAddCardStep()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_ADD_CARD, Bundle().apply {
            viewModel.flow.quotationId?.let{
                putString("quotation_id", it)
            }
        }))
    }
}
