/*
 * Shows a funnel step that offers add-on plans for the current quotation and keeps the chosen plan
 * ids in the booking state shared across the activity. Attaching publishes an analytics event
 * tagged with the quotation id. onCreate builds the options model from that state and installs
 * callbacks that write each new selection back. observeResult completes with true without any
 * check, so this step never blocks the flow.
 */
package app.fragment

import app.funnel3.FunnelOptionsFragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking.BookingViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class AddOnsFragment : FunnelOptionsFragment(), BooleanSource {
    private val viewModel: BookingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bundle gets "quotation_id" only when the state has one; with a null id the event is
        // published with an empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_ADDON, Bundle().also { bundle ->
            viewModel.state.quotationId?.let { id ->
                bundle.putString("quotation_id", id)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title = StyledText("Select any add ons"),
                subTitle = null,
                dataSource = QuotePlanOptions(
                    quoteId = viewModel.state.quotationId ?: "",
                    planIds = viewModel.state.addonIds
                ),
                selectionMode = 2
            )

        onItemToggled = { item, toggled ->
            (item as? AddOnPlanItem)?.planData?.planInfo
        }

        // Each change replaces addonIds with a new list holding one entry per item, in item order;
        // an item that is not an AddOnPlanItem or has no plan data adds null, and a null items
        // list leaves it empty, e.g. plans with ids 4 and 9 plus another item give [4, 9, null].
        onOptionsChanged = { items, toggled ->
            viewModel.state.addonIds = mutableListOf<Number?>().also { list ->
                items?.map { item ->
                    (item as? AddOnPlanItem)?.planData?.id
                }?.let { list.addAll(it) }
            }
        }

    }
}
