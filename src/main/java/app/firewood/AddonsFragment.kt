/*
 * Shows add-on choices for a firewood quote and sends the chosen ones as a quote request. onCreate
 * builds the options model from the activity-scoped FirewoodOrderViewModel, and each selection
 * change overwrites viewModel.flow.selectedItems2. observeResult later reads that list and sends
 * it as "addon_ids" through the host CheckoutActivity. Because the view model is shared with the
 * activity, the selection and quotation id are the same ones other funnel steps see.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import io.reactivex.Single

class AddonsFragment : FunnelOptionsFragment(), BooleanSource {
    val viewModel: FirewoodOrderViewModel by activityViewModels()

    /**
     * Without a CheckoutActivity host no request is made and false is emitted. Otherwise true is
     * emitted once the quote request succeeds, and its errors propagate.
     */
    override fun observeResult(): Single<Boolean> {
        // With no add-ons selected an empty list is sent
        return (activity as? CheckoutActivity)
            ?.let { funnelActivity ->
                Single.fromObservable(
                    funnelActivity.requestJobQuote(
                        quotationId = viewModel.flow.quotationId ?: "",
                        params = mapOf(
                            "addon_ids" to if (viewModel.flow.selectedItems2.isNullOrEmpty()) {
                                arrayListOf<Int?>()
                            } else {
                                // Null entries stay null in the sent list; they come from options
                                // that were not AddOnPlanItem or had no planData.
                                viewModel.flow.selectedItems2?.map { it?.toInt() }
                            }
                        ),
                    )
                )
            }
            ?.map { true }
            ?: Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fires once per attach; the quotation_id key is left out of the bundle when the flow has
        // no quotation id yet.
        EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_ADDON, Bundle().apply {
            viewModel.flow.quotationId?.let{
                putString("quotation_id", it)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored selection is passed as planIds, and a missing quotation id is sent as an
        // empty string.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Select any add-ons:"),
            serviceDetailsText = null,
            dataSource = QuotePlanOptions(
                quoteId = viewModel.flow.quotationId ?: "",
                planIds = viewModel.flow.selectedItems2
            ),
            selectionMode = 2,
        )

        // Toggles need no handling because onOptionsChanged receives the whole list after each
        // change.
        onItemToggled = { _, _ -> /* Not used */ }

        // Replaces the stored selection with the full current list each time, so deselected items
        // drop out; a null list stores an empty one.
        onOptionsChanged = { list, _ ->
            viewModel.flow.selectedItems2 =
                list?.map {
                    (it as? AddOnPlanItem)?.planData?.id
                }.orEmpty().toMutableList()

        }
    }
}
