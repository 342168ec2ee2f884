/*
 * A funnel step where the customer picks a mowing plan, kept in the shared flow as scheduleSlots.
 * When the step's result is asked for, observeResult posts a "mowz" entry to the activity's
 * job-quote request. That entry pairs priceId, sent as grass_length, with the plan id. Once the
 * request settles, observeResult updates the flow's quote flags and rebuilds its steps. onCreate
 * installs the options model and the selection handler, and onAttach logs an analytics event
 * tagged with the quotation id.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import events.EventBus
import app.funnel3.FunnelOptionsFragment
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.inject.CheckoutActivity
import app.plans.PlanDataItem
import com.valbenex.app.error.PMException
import io.reactivex.Single
import quoteitems.ElmowItemBuilder

class MowFrequencyFragment : FunnelOptionsFragment(), BooleanSource {

    /**
     * Activity-scoped, so the plan picked here is seen by the other steps sharing this flow.
     */
    val viewModel: BookingFlowViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // With no plan chosen, the activity is asked to scroll to the bottom and the step fails
        // without requesting a quote.
        if (viewModel.flow.scheduleSlots == null) {
            (activity as? CheckoutActivity)?.postScrollToBottom()
            return Single.error (PMException(-1, "Please select a plan to Proceed!"))
        }
        // Outside a CheckoutActivity no quote is requested and the result is false.
        return if (activity is CheckoutActivity) {
                val activity = activity as CheckoutActivity
                // A plan id of "12" is sent as the integer 12.
                val postItems = hashMapOf<String, HashMap<String, Any?>>(
                    "mowz" to hashMapOf(
                        "grass_length" to viewModel.flow.priceId,
                        "plan_id" to viewModel.flow.scheduleSlots?.id?.toInt()
                    )
                )
                // A missing quotation id is sent as an empty string; each emitted AddressInput is
                // mapped to true.
                Single.fromObservable(activity.requestJobQuote(
                    viewModel.flow.quotationId.orEmpty(),
                    postItems
                ).doOnNext {
                    // A priced quote clears isCustomQuote, and the steps are rebuilt from the
                    // updated flow.
                    viewModel.flow.isCustomQuote = false
                    viewModel.flow.populateSteps()
                }.doOnError {
                    (it as? PMException)?.takeIf { it.errorCode == 4059 }?.apply{
                        // Error code 4059 switches the flow to the custom path and rebuilds its
                        // steps.
                        viewModel.flow.customFlow = true
                        viewModel.flow.populateSteps()
                        Single.just(true)
                    } ?: Single.error<Boolean>(it)
                }).map { ResultToTrueFunction.invoke(it) }
            } else Single.just(false)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_DOG_FIRST_PRICE, Bundle().apply {
                    // Without a quotation id the event carries an empty bundle.
                    viewModel.flow.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow must already hold a quotation id, or the !! throws when the step is created.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            StyledText("How often should we mow?"),
            serviceDetailsText = ServiceDetailsText(StyledText("Please Note: Your recurring price starts after your first maintenance mow.", StringIds.noteColor, 14), "", {true}),
            dataSource = ElmowItemBuilder(viewModel.flow.quotationId!!, viewModel.flow.scheduleSlots?.id),
            selectionMode = 1
        )

        // No selection, or one that is not a PlanDataItem, sets scheduleSlots to null, which makes
        // observeResult fail.
        onOptionsChanged = {items, _ ->
            viewModel.flow.scheduleSlots = (items?.firstOrNull() as? PlanDataItem)?.planData
        }
        }
}
