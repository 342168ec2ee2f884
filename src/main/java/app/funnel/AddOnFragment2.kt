/*
 * Drives the add-on step of a booking funnel through an activity-scoped BookingFlowViewModel whose
 * flow object other steps share. onCreate builds the options list and installs a listener that
 * writes the picked add-on ids into flow.tags2. observeResult later reads tags2, priceId and
 * scheduleSlots to send a quote update through the host CheckoutActivity. onAttach only publishes
 * an analytics event.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.StringIds
import app.inject.CheckoutActivity
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

/**
 * Reports true once the quote request on a CheckoutActivity host emits a value; reports false
 * without sending anything under any other host.
 */
class AddOnFragment2 : FunnelOptionsFragment(), BooleanSource {

    /**
     * Scoped to the host activity, so this step and the other funnel fragments read and write the
     * same flow object.
     */
    val viewModel: BookingFlowViewModel by activityViewModels()

    /**
     * Single.fromObservable signals NoSuchElementException if the request completes empty and
     * IndexOutOfBoundsException if it emits twice. map turns the one item into true.
     */
    override fun observeResult(): Single<Boolean> =
        if (activity is CheckoutActivity) {
            // A null quotationId becomes "". Null or empty tags2 sends an empty list, not null.
            // Each id goes through toInt, so 3.0 becomes 3 and a null entry stays null.
            Single.fromObservable(
                (activity as CheckoutActivity)
                    .requestJobQuote(
                        viewModel.flow.quotationId ?: "",
                        hashMapOf(
                            "mowz" to hashMapOf(
                                "grass_length" to viewModel.flow.priceId,
                                "plan_id" to viewModel.flow.scheduleSlots?.id?.toInt(),
                                "addon_ids" to (if (!viewModel.flow.tags2.isNullOrEmpty())
                                    viewModel.flow.tags2?.map { it?.toInt() }
                                else arrayListOf<Int?>())
                            )
                        )
                    )
                    .doOnNext {
                        // The flag is set before populateSteps runs, so the rebuild comes after
                        // the update.
                        viewModel.flow.isCustomQuote = false
                        viewModel.flow.populateSteps()
                    }
                    .doOnError { e ->
                        // Error 4059 updates the flow; the error still reaches the subscriber.
                        if (e is PMException && e.errorCode == 4059) {
                            // This branch sets customFlow, not isCustomQuote.
                            viewModel.flow.customFlow = true
                            viewModel.flow.populateSteps()
                            Single.just(true)
                        } else Single.error<Boolean>(e)
                    }
            ).map { true }
        } else Single.just(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built after super.onCreate. The current tags2 is passed as planIds together with the
        // quote id.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Take your yard a step further"),
            dataSource = QuotePlanOptions(
                quoteId = viewModel.flow.quotationId ?: "",
                planIds = viewModel.flow.tags2
            ),
            serviceDetailsText = ServiceDetailsText(
                serviceText = StyledText("ADD ON DETAILS", StringIds.detailsTitle, textSize = 14),
                linkToWeb = "https://order.plowzandmowz.com/mowz/add-ons/service-details"
            ),
            spanCount = 2
        )
        // Each change replaces tags2 with a new list and keeps one entry per item. For example, an
        // AddOnPlanItem with id 5 plus any other item gives [5, null]. A null items list leaves
        // tags2 empty.
        onOptionsChanged = { items, _ ->
            viewModel.flow.tags2 = ArrayList<Number?>().apply {
                items?.map { (it as? AddOnPlanItem)?.planData?.id }?.let { addAll(it) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bundle holds quotation_id only when it is non-null. Otherwise the event is sent with
        // an empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_DOG_ADDON, Bundle().apply {
            viewModel.flow.quotationId?.let { putString("quotation_id", it) }
        }))

    }
}
