/*
 * An option-selection step in which the user picks what the drone should capture. onCreate builds
 * the options screen from an AerialItemMapper over the shared OrderViewModel2 data, and each
 * change in selection rewrites planIds. observeResult reads planIds and fails with a PMException
 * only when it is a non-null empty list; in every other case it emits true. onAttach publishes an
 * analytics event tagged with the quotation id when one is set.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import app.aerial.order.AerialItemMapper
import app.aerial.order.OrderViewModel2
import app.generated.StringIds

class AerialPriceFragment : FunnelOptionsFragment(), BooleanSource {
    private val viewModel by activityViewModels<OrderViewModel2>()

    override fun observeResult(): Single<Boolean> {
        return when {
            // planIds that is still null, as before any option change, does not match this branch
            // and falls through to true.
            viewModel.data.planIds?.isEmpty() == true -> {
                Single.error(PMException(-1, "Please select an option to proceed!"))
            }
            else -> {
                Single.just(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_AERIAL_PRICE,
                Bundle().apply {
                    viewModel.data.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires an order total; AerialItemMapper receives the shared order data.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText(text = "What would you like the drone to capture?"),
            dataSource = AerialItemMapper(viewModel.data),
            orderTotalRequired = true,
            selectionMode = 2,
            serviceDetailsText = ServiceDetailsText(
                StyledText(text = "Full Service Details ", color = StringIds.textColor, textSize = 14),
                linkToWeb = "https://order.vendor.example/photography/service-details"
            )
        )

        // A fresh list replaces the old one on each change, so planIds always mirrors the current
        // selection. For example, two AddOnPlanItem options with ids 12 and 7 plus one other
        // option give planIds [12, 7].
        onOptionsChanged = { options, _ ->
            // Collect the plan ids of the selected add-on items
            viewModel.data.planIds = ArrayList<Int>().apply {
                // Options that are not AddOnPlanItem or lack an id are skipped. When options is
                // null the list stays empty, which then blocks observeResult.
                options?.mapNotNull { (it as? AddOnPlanItem)?.planData?.id?.toInt() }?.let { addAll(it) }
            }
        }
    }
}
