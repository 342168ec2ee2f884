/*
 * Shows a two-column add-on picker for the current quote and writes the picked plan ids back into
 * the activity-scoped AddressFlowViewModel flow, which the order step reads. onCreate builds the
 * UI model from flow.quotationId and flow.addonIds, so the flow must be filled before this
 * fragment is created. onOptionsChanged then replaces addonIds on every change, and observeResult
 * always reports true.
 */
package app.melnotix

import app.funnel3.FunnelOptionsFragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.booking3.AddressFlowViewModel
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class SnowshovelAddonFragment: FunnelOptionsFragment(), BooleanSource {
    private val viewModel : AddressFlowViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = (
            FunnelOptionsUIModel(
                title = StyledText("Select any add ons"),
                serviceDetailsText = null,
                dataSource = QuotePlanOptions(
                    quoteId = viewModel.flow.quotationId ?: "",
                    planIds = viewModel.flow.addonIds
                ),
                selectionMode = 2,
                spanCount = 2
            )
        )
        // Maps a toggled item to its plan info; any item that is not an AddOnPlanItem yields null.
        onItemToggled = { item, _ ->
            (item as? AddOnPlanItem)?.planData?.planInfo
        }

        onOptionsChanged = {items, map ->
            viewModel.flow.addonIds = ArrayList<Number?>().apply {
                items?.map{
                    when(it) {
                        is AddOnPlanItem -> it.planData?.id
                        else -> null
                    }
                }?.let { addAll(it) }
            }
        }
    }

    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_MELNOTIX_ADDON, Bundle().apply {
            viewModel.flow.quotationId?.let {
                putString("quotation_id", it)
            }
        }))
    }
}
