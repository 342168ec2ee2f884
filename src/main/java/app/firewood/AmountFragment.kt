/*
 * Lets the user pick how much firewood to order and, when asked for its result, sends the chosen
 * plan to the existing quotation. onCreate builds the options list from FirewoodPlanSource over
 * the shared flow. It also installs a callback that records the selected plan's id in
 * flow.selectedPlanId, which observeResult later reads. The update goes through the host
 * CheckoutActivity's requestJobQuote, using the quotationId held in the flow.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.mulch.options.SimpleOptionItem
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import firewood.order.FirewoodPlanSource
import app.funnel3.FunnelOptionsFragment
import io.reactivex.Single

internal class AmountFragment : FunnelOptionsFragment(), BooleanSource {
    val viewModel by activityViewModels<FirewoodOrderViewModel>()

    override fun observeResult(): Single<Boolean> {
        // Null when nothing is selected or when the first selected item is not a SimpleOptionItem,
        // as set by the onOptionsChanged callback in onCreate.
        if (viewModel.flow.selectedPlanId == null) {
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }
        // Only a CheckoutActivity host can send the quote update. Any other host yields false
        // and no error.
        return if (activity is CheckoutActivity) {
            Single.fromObservable(
                (activity as CheckoutActivity).requestJobQuote(
                    viewModel.flow.quotationId.orEmpty(),
                    hashMapOf(
                        "plan_id" to viewModel.flow.selectedPlanId,
                    )
                )
            ).map {
                // The response is not inspected. Any emitted item counts as success.
                true
            }
        } else {
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_FIREWOOD_AMOUNT,
                Bundle().apply {
                    // Absent until a quotation exists, so an early attach publishes the event with
                    // an empty bundle.
                    viewModel.flow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title = StyledText("How much firewood do you need?"),
                dataSource = FirewoodPlanSource(viewModel.flow),
                serviceDetailsText = ServiceDetailsText(
                    serviceText = StyledText("How much wood is that?", StringIds.detailsLink, 14),
                    linkToWeb = "https://order.lawnservice.example/firewood/dimension-details"
                ),
                selectionMode = 1
            )
        // Only the first item of the selection is used. A null or empty list, or a first item of
        // another type, resets selectedPlanId to null, which makes observeResult fail with the
        // selection error.
        onOptionsChanged = { items, _ ->
            viewModel.flow.selectedPlanId =
                (items?.firstOrNull() as? SimpleOptionItem)
                    ?.simpleOption?.id?.toInt()

        }
    }
}
