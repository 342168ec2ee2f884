/*
 * Shows a multi-select list of add-on plans for the current quote, and when the step's result is
 * observed it sends the chosen plan ids to the host's quote request. Selections flow from
 * onOptionsChanged into the activity-scoped booking quantities, which observeResult later reads
 * back. Both the options source and the request take quotationId from that shared booking data,
 * falling back to an empty string.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.inject.CheckoutActivity
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class AddOnsFragment : FunnelOptionsFragment(), BooleanSource {

    /**
     * Scoped to the activity, so the booking data is shared with the other funnel steps hosted
     * there.
     */
    private val viewModel: SprinklerViewModel by activityViewModels()

    /**
     * A quote can only be requested through a CheckoutActivity; any other host gets false
     * without a request.
     */
    override fun observeResult() = if(activity is CheckoutActivity){
        // A null or empty quantities list is sent as an empty "addon_ids" list, and each id is
        // narrowed with toInt, so [12, 7] is sent as [12, 7]; the response itself is dropped and
        // mapped to true.
        Single.fromObservable((activity as CheckoutActivity).requestJobQuote(
            viewModel.bookingData.quotationId?:"",
            hashMapOf(
                "addon_ids" to (
                    (if(viewModel.bookingData.quantities.isNullOrEmpty()) ArrayList<Int?>() else
                        (viewModel.bookingData.quantities)
                        ?.map { it?.toInt() }
                    )),
        )
        )).map { true }
    } else {
        Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_ADDON,Bundle().apply {
            viewModel.bookingData.quotationId?.let {
                putString("quotation_id",it)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Select any add-ons:"),
            serviceDetailsText = null,
            dataSource = QuotePlanOptions(viewModel.bookingData.quotationId ?: "", viewModel.bookingData.quantities),
            selectionMode = 2
        )
        onItemToggled = { _, _ -> }
        onOptionsChanged = { value, _ ->
            viewModel.bookingData.quantities = mutableListOf<Number?>().apply {
                // Items that are not AddOnPlanItem, or have no planData, add null entries, and a
                // null selection leaves the list empty.
                value?.map { ( it as? AddOnPlanItem )?.planData?.id }?.let { addAll(it) }
            }
        }
    }



}
